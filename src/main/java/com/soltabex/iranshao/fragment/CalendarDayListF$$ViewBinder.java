/*
 * Binds the fragment's two required views, the swipe layout and the recycler view, by resource id.
 * It returns an unbinder that later sets those same fields back to null. The finder fails the bind
 * when either view is missing. The unbinder works once only, because a second unbind throws.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class CalendarDayListF$$ViewBinder<T extends CalendarDayListF> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target; subclasses can override
    // createUnbinder to return their own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeview, "field 'swipeview'");
    target.swipeview = finder.castView(view, R.id.swipeview, "field 'swipeview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CalendarDayListF> implements Unbinder {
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

    protected void unbind(T target) {
      target.swipeview = null;
      target.recyclerView = null;
    }
  }
}
