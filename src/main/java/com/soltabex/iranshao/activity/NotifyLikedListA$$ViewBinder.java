/*
 * Binds four views of a NotifyLikedListA layout into the activity's fields and returns an Unbinder
 * that later nulls them. bind looks each view up by id in the given source, casts it to the
 * field's type and assigns it, then returns the InnerUnbinder made for that target. Calling unbind
 * on it clears the same four fields.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class NotifyLikedListA$$ViewBinder<T extends NotifyLikedListA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    NotifyLikedListA$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the required id is not found
    // in source.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptylayout'");
    target.emptylayout = finder.castView(view, R.id.emptyLayout, "field 'emptylayout'");
    view = finder.findRequiredView(source, R.id.emptymsg, "field 'emptymsg'");
    target.emptymsg = finder.castView(view, R.id.emptymsg, "field 'emptymsg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new NotifyLikedListA$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotifyLikedListA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first unbind, so a second call fails here
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refresh = null;
      target.emptylayout = null;
      target.emptymsg = null;
    }
  }
}
