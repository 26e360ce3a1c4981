/*
 * Connects the three wheel pickers city1, city2 and city3 to the fragment's fields and wires the
 * cancel and agree buttons to its cancel() and agree() methods. The unbinder keeps both button
 * views so it can remove their listeners, and it nulls the picker fields.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class CityDialogFragment$$ViewBinder<T extends com.soltabex.iranshao.fragment.CityDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.city1, "field 'pickerViewCity1'");
    target.pickerViewCity1 = finder.castView(view, R.id.city1, "field 'pickerViewCity1'");
    view = finder.findRequiredView(source, R.id.city2, "field 'pickerViewCity2'");
    target.pickerViewCity2 = finder.castView(view, R.id.city2, "field 'pickerViewCity2'");
    view = finder.findRequiredView(source, R.id.city3, "field 'pickerViewCity3'");
    target.pickerViewCity3 = finder.castView(view, R.id.city3, "field 'pickerViewCity3'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // The button view is kept on the unbinder because the fragment has no field for it, and unbind
    // needs it to remove the listener.
    unbinder.cancelView = view;
    // The debouncing listener ignores taps that come while an earlier one is still being handled,
    // so a double tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "method 'agree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.CityDialogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pickerViewCity1 = null;
      target.pickerViewCity2 = null;
      target.pickerViewCity3 = null;

      // Removing the listeners drops the anonymous classes' references to the fragment.
      cancelView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }
  }
}
