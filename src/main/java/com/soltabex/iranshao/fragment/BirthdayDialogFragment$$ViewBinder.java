/*
 * Connects a BirthdayDialogFragment to its inflated layout: bind looks up the year, month and day
 * LoopPickView widgets and stores them in the fragment's fields, then attaches debounced click
 * listeners that call cancel() and agree(). It returns an InnerUnbinder that remembers the two
 * clickable views, and calling unbind() on it clears the picker fields and removes those
 * listeners, so bind must run before unbind.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;

public class BirthdayDialogFragment$$ViewBinder<T extends BirthdayDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required; the description string names the field or method in the failure
    // message if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.year, "field 'pickerViewYear'");
    target.pickerViewYear = finder.<LoopPickView>castView(view, R.id.year, "field 'pickerViewYear'");
    view = finder.findRequiredView(source, R.id.month, "field 'pickerViewMonth'");
    target.pickerViewMonth = finder.<LoopPickView>castView(view, R.id.month, "field 'pickerViewMonth'");
    view = finder.findRequiredView(source, R.id.day, "field 'pickerViewDay'");
    target.pickerViewDay = finder.<LoopPickView>castView(view, R.id.day, "field 'pickerViewDay'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BirthdayDialogFragment> implements Unbinder {
    private T target;

    View cancelView;
    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() finds target already null and throws, so the bindings can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pickerViewYear = null;
      target.pickerViewMonth = null;
      target.pickerViewDay = null;

      cancelView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }
  }
}
