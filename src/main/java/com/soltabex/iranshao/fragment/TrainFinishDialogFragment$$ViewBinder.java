/*
 * Binds TrainFinishDialogFragment to its layout. The title and sub text views and the need
 * checkbox go into the fragment's fields, and the submit button gets a listener that calls submit.
 * The unbinder keeps the submit view so that unbind can remove its listener as well as clear the
 * fields, and it refuses a second unbind.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class TrainFinishDialogFragment$$ViewBinder<T extends TrainFinishDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TrainFinishDialogFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sub, "field 'sub'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view = finder.findRequiredView(source, R.id.need, "field 'need'");
    target.need = finder.castView(view, R.id.need, "field 'need'");
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    // The view is stored here because the fragment has no field for the submit button, yet unbind
    // must detach its listener.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    return unbinder;
  }

  /** Creates the unbinder represented by {@code T}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrainFinishDialogFragment> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The cleared target marks an unbinder that has been used, so unbind works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.sub = null;
      target.need = null;
      submitView.setOnClickListener(null);
    }
  }
}
