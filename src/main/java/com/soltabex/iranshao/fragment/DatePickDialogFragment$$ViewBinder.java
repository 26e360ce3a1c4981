/*
 * Binds the three day, hour and minute LoopPickView fields of a DatePickDialogFragment to views in
 * its inflated layout. It also wires the cancel and agree buttons to the fragment's cancel() and
 * agree() methods through debouncing click listeners. bind() records both button views in an
 * InnerUnbinder, so that a single later unbind() can clear the picker fields and detach the
 * listeners.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;

public class DatePickDialogFragment$$ViewBinder<T extends DatePickDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.day, "field 'pickerViewDay'");
    target.pickerViewDay = finder.castView(view, R.id.day, "field 'pickerViewDay'");
    view = finder.findRequiredView(source, R.id.hh, "field 'pickerViewHH'");
    target.pickerViewHH = finder.castView(view, R.id.hh, "field 'pickerViewHH'");
    view = finder.findRequiredView(source, R.id.mm, "field 'pickerViewMM'");
    target.pickerViewMM = finder.castView(view, R.id.mm, "field 'pickerViewMM'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // Kept so unbind can remove this listener later, because the target has no field for the
    // button.
    unbinder.cancelView = view;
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

  protected static class InnerUnbinder<T extends DatePickDialogFragment> implements Unbinder {
    private T target;

    View cancelView;
    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pickerViewDay = null;
      target.pickerViewHH = null;
      target.pickerViewMM = null;
      // Dropping the listeners releases the anonymous classes that capture the fragment as target.
      cancelView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }
  }
}
