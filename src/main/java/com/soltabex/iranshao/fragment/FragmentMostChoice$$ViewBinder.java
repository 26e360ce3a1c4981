/*
 * Finds the fragment's swipe-refresh layout and empty-state layout in the given source, casts them
 * and stores them in the target's fields. It returns an unbinder that later sets those same two
 * fields back to null, and it can do that only once.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FragmentMostChoice$$ViewBinder<T extends FragmentMostChoice> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and this protected factory lets a subclass supply
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field so that a missing view can be reported against
    // it.
    view = finder.findRequiredView(source, R.id.mostchoice_swiperefreshlayout, "field 'mostchoiceSwiperefreshlayout'");
    target.mostchoiceSwiperefreshlayout = finder.castView(view, R.id.mostchoice_swiperefreshlayout, "field 'mostchoiceSwiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptylayout'");
    target.emptylayout = finder.castView(view, R.id.emptyLayout, "field 'emptylayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentMostChoice> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes a second unbind() call fail here instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mostchoiceSwiperefreshlayout = null;
      target.emptylayout = null;
    }
  }
}
