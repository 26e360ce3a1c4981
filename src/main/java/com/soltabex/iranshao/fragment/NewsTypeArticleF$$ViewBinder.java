/*
 * Wires NewsTypeArticleF to its layout: bind finds the swipe refresh layout, the recycler view and
 * the empty layout by id, casting the first two to their field types and storing the last as a
 * plain View, then returns an unbinder for the target.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class NewsTypeArticleF$$ViewBinder<T extends NewsTypeArticleF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    // No cast is needed because the field's type is View.
    target.emptyLayout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsTypeArticleF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing the fields makes a second unbind call fail at the null
      // check above instead of touching the fragment again.
      target = null;
    }

    protected void unbind(T target) {
      target.refresh = null;
      target.recyclerView = null;
      target.emptyLayout = null;
    }
  }
}
