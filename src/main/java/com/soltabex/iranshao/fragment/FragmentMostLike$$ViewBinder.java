/*
 * Connects FragmentMostLike's three @BindView fields to the views found by id in source, and
 * returns an Unbinder that later sets those fields back to null.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FragmentMostLike$$ViewBinder<T extends FragmentMostLike> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name goes
    // into the message; castView does the same when the view's type does not match.
    view = finder.findRequiredView(source, R.id.mostlike_swiperefreshlayout, "field 'mostlikeSwiperefreshlayout'");
    target.mostlikeSwiperefreshlayout = (SwipeRefreshLayout) finder.castView(view, R.id.mostlike_swiperefreshlayout, "field 'mostlikeSwiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_most_like, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview_most_like, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = (LinearLayout) finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentMostLike> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() on the same unbinder throws, because the target reference is cleared
      // after the first one.
      if (target ==null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from unbind() so a subclass can clear more fields while the null check and the
     * clearing of the target stay final.
     */
    protected void unbind(T target) {
      target.mostlikeSwiperefreshlayout = null;
      target.recyclerView = null;
      target.emptyLayout = null;
    }
  }
}
