/*
 * Connects a SinglePickDialogFragment to its layout. bind assigns the required picker view and
 * title TextView to the target's fields, then attaches debouncing click listeners on cancel and
 * agree that call the matching target methods. The returned InnerUnbinder records the two click
 * views so that unbind can null the fields and detach the listeners; calling unbind a second time
 * throws.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.RSMapPickerView;

public class SinglePickDialogFragment$$ViewBinder<T extends SinglePickDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SinglePickDialogFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The picker view lives under the racetype id. The description names the field in the error
    // raised when that view is missing.
    view = finder.findRequiredView(source, R.id.racetype, "field 'pickerViewSingle'");
    target.pickerViewSingle = finder.castView(view, R.id.racetype, "field 'pickerViewSingle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "method 'agree'");
    unbinder.agreeButton = view;
    // Debouncing keeps a quick double tap from reporting the choice and dismissing twice.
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

  protected static class InnerUnbinder<T extends SinglePickDialogFragment> implements Unbinder {
    private T target;

    View cancelButton;

    View agreeButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call fails here instead of
      // dereferencing released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Leaves the views themselves untouched and releases only the fragment's references to them
     * and their click listeners.
     */
    protected void unbind(T target) {
      target.pickerViewSingle = null;
      target.title = null;

      cancelButton.setOnClickListener(null);
      agreeButton.setOnClickListener(null);
    }
  }
}
