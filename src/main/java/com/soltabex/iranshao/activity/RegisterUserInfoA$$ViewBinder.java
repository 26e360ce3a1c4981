/*
 * Binds the mask LinearLayout of RegisterUserInfoA into its field, failing if R.id.mask is absent
 * from source. The returned unbinder clears that field once and throws on a second unbind.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RegisterUserInfoA$$ViewBinder<T extends RegisterUserInfoA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterUserInfoA> implements Unbinder {
    /**
     * Holds the activity until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field needs clearing, since bind attaches no listeners.
     */
    protected void unbind(T target) {
      target.mask = null;
    }
  }
}
