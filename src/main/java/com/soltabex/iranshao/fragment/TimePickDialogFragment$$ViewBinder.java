/*
 * Connects a time picker fragment to its layout. It stores the hour, minute and second picker
 * views on the target and wires the cancel and agree views to the target's cancel and agree
 * methods. The returned unbinder keeps those two clickable views, so unbind can clear their
 * listeners along with the picker fields.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;

public class TimePickDialogFragment$$ViewBinder<T extends TimePickDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.hh, "field 'pickerViewHH'");
    target.pickerViewHH = finder.castView(view, R.id.hh, "field 'pickerViewHH'");
    view = finder.findRequiredView(source, R.id.mm, "field 'pickerViewMM'");
    target.pickerViewMM = finder.castView(view, R.id.mm, "field 'pickerViewMM'");
    view = finder.findRequiredView(source, R.id.ss, "field 'pickerViewSS'");
    target.pickerViewSS = finder.castView(view, R.id.ss, "field 'pickerViewSS'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // Kept on the unbinder because the target has no field for this view, and unbind needs it to
    // remove the listener.
    unbinder.cancelView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run the action twice.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TimePickDialogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once cleared, target is null, so a repeated unbind throws and does not touch the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pickerViewHH = null;
      target.pickerViewMM = null;
      target.pickerViewSS = null;
      cancelView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }
  }
}
