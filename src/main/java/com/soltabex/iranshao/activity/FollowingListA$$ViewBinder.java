/*
 * Binds FollowingListA's toolbar, RecyclerView, empty-message TextView and empty-layout
 * LinearLayout to the views with the matching ids, and returns an unbinder that clears all four.
 * Each lookup is required, so bind throws when a view is absent. castView converts the found view
 * to the field's type.
 */
package com.soltabex.iranshao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FollowingListA$$ViewBinder<T extends com.soltabex.iranshao.activity.FollowingListA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.emptymsg, "field 'mEmptymsg'");
    target.mEmptymsg = finder.castView(view, R.id.emptymsg, "field 'mEmptymsg'");
    // The field is named mEmptylayout while the id is emptyLayout; the description string names
    // the field.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptylayout'");
    target.mEmptylayout = finder.castView(view, R.id.emptyLayout, "field 'mEmptylayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.FollowingListA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException, because the first call sets target to null
      // after nulling the four fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.mRecyclerview = null;
      target.mEmptymsg = null;
      target.mEmptylayout = null;
    }
  }
}
