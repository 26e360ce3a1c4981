/*
 * Butter Knife binder that fills MapDialog's three option rows from a view source and returns an
 * Unbinder that nulls them again, with createUnbinder as the hook through which subclasses supply
 * their own InnerUnbinder.
 */
package com.soltabex.iranshao.customviews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class MapDialog$$ViewBinder<T extends MapDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is missing from the bound layout, so all three rows must exist
    // there.
    view = finder.findRequiredView(source, R.id.ll_amap, "field 'mLlAmap'");
    target.mLlAmap = finder.castView(view, R.id.ll_amap, "field 'mLlAmap'");
    view = finder.findRequiredView(source, R.id.ll_bmap, "field 'mLlBmap'");
    target.mLlBmap = finder.castView(view, R.id.ll_bmap, "field 'mLlBmap'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel'");
    target.mLlCancel = finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MapDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared after the fields are nulled, so a second unbind throws rather than running
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlAmap = null;
      target.mLlBmap = null;
      target.mLlCancel = null;
    }
  }
}
