/*
 * Wires GeneratePlanDialogFragment's need checkbox and routes taps on the submit view to submit.
 * bind sets the field, installs a debouncing click listener and keeps the view in the unbinder.
 * unbind clears both, works once and throws IllegalStateException on a repeat.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class GeneratePlanDialogFragment$$ViewBinder<T extends GeneratePlanDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.need, "field 'need'");
    target.need = finder.castView(view, R.id.need, "field 'need'");
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    unbinder.submitView = view;
    // Debouncing means a quick double tap runs submit once, so a ticked box does not post two
    // events or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GeneratePlanDialogFragment> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.need = null;
      // Removing the listener releases the target captured by the anonymous class.
      submitView.setOnClickListener(null);
    }
  }
}
