/*
 * Binds the four views that a TopiclistA uses, by looking each one up by its id in a ButterKnife
 * Finder source and casting it into the target's field. It returns an InnerUnbinder that later
 * nulls those same four fields.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class TopiclistA$$ViewBinder<T extends TopiclistA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted string names the field being bound for the library's
    // messages. Binding proceeds in this order, one view at a time.
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv_dynamic, "field 'rcvDynamic'");
    target.rcvDynamic = finder.castView(view, R.id.rcv_dynamic, "field 'rcvDynamic'");
    view = finder.findRequiredView(source, R.id.topiclist_swiperefreshlayout, "field 'topiclistSwiperefreshlayout'");
    target.topiclistSwiperefreshlayout = finder.castView(view, R.id.topiclist_swiperefreshlayout, "field 'topiclistSwiperefreshlayout'");
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass can return its own InnerUnbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopiclistA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields that bind assigns, so a subclass that overrides it should
     * keep these four assignments.
     */
    protected void unbind(T target) {
      target.appbarTitle = null;
      target.toolbar = null;
      target.rcvDynamic = null;
      target.topiclistSwiperefreshlayout = null;
    }
  }
}
