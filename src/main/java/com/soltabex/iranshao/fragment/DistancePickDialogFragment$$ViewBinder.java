/*
 * Binds the two distance LoopPickView fields of a DistancePickDialogFragment to views in its
 * layout. It also routes the cancel and agree buttons to the fragment's cancel() and agree()
 * through debouncing click listeners. The returned InnerUnbinder keeps the two button views so
 * that a single unbind() call can null the picker fields and remove both listeners.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;

public class DistancePickDialogFragment$$ViewBinder<T extends DistancePickDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error that findRequiredView raises when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.distance1, "field 'pickerView1'");
    target.pickerView1 = finder.castView(view, R.id.distance1, "field 'pickerView1'");
    view = finder.findRequiredView(source, R.id.distance2, "field 'pickerView2'");
    target.pickerView2 = finder.castView(view, R.id.distance2, "field 'pickerView2'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // Stored on the unbinder because the fragment holds no reference to the button views.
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

  protected static class InnerUnbinder<T extends DistancePickDialogFragment> implements Unbinder {
    private T target;

    View cancelView;
    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; the nulled target marks the bindings as cleared, and a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pickerView1 = null;
      target.pickerView2 = null;
      // Clearing the listeners lets the fragment captured by the anonymous listeners be released.
      cancelView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }
  }
}
