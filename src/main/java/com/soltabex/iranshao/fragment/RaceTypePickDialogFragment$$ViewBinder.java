/*
 * Wires a RaceTypePickDialogFragment to its inflated layout: bind looks up the picker view and
 * stores it in the fragment's field. It also hooks the cancel and agree views to the fragment's
 * cancel and agree methods through debouncing click listeners. The returned InnerUnbinder keeps
 * those two clicked views so that unbind can later detach their listeners and clear the picker
 * field.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.RSMapPickerView;

public class RaceTypePickDialogFragment$$ViewBinder<T extends RaceTypePickDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id, so the field
    // set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.racetype, "field 'pickerViewRaceType'");
    target.pickerViewRaceType = finder.castView(view, R.id.racetype, "field 'pickerViewRaceType'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "method 'agree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.agree();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RaceTypePickDialogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared at the end of the first unbind, so a second call ends up here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.pickerViewRaceType = null;

      cancelView.setOnClickListener(null);

      agreeView.setOnClickListener(null);
    }
  }
}
