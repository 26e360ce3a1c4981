/*
 * Wires three views from a layout into ActivityPlan's package-visible fields by resource id and
 * hands back an unbinder that nulls those same fields. bind must run after the layout exists, and
 * the returned unbinder may be used once, because a second unbind call throws.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class ActivityPlan$$ViewBinder<T extends ActivityPlan> implements ViewBinder<T> {
  /**
   * Each view is looked up and then cast to the field's declared type; the quoted field
   * description is only used in the error raised when a required view is missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_recycler_view_plan, "field 'rvRecyclerViewPlan'");
    target.rvRecyclerViewPlan = finder.castView(view, R.id.rv_recycler_view_plan, "field 'rvRecyclerViewPlan'");
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Kept protected and separate from bind so a subclass can supply its own InnerUnbinder, for
   * example one that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityPlan> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call is what makes a repeated unbind fail with
     * IllegalStateException instead of silently clearing fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets, so a view added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.rvRecyclerViewPlan = null;
      target.appbarTitle = null;
      target.toolbar = null;
    }
  }
}
