/*
 * Connects TopicListF to its layout. bind looks up the list view and the swipe-refresh view by id,
 * casts each one and stores it in the fragment's fields, then returns an unbinder that holds the
 * fragment. Calling unbind on that unbinder clears both fields and drops the fragment reference,
 * so a second unbind throws.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class TopicListF$$ViewBinder<T extends TopicListF> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TopicListF$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.rcv_dynamic, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv_dynamic, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.topiclist_swiperefreshlayout, "field 'topiclistSwiperefreshlayout'");
    target.topiclistSwiperefreshlayout = finder.castView(view, R.id.topiclist_swiperefreshlayout, "field 'topiclistSwiperefreshlayout'");
    return unbinder;
  }

  /** Creates the unbinder represented by {@code T}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicListF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already been used, so unbind works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      target.topiclistSwiperefreshlayout = null;
    }
  }
}
