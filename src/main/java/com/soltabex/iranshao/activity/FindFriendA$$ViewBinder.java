/*
 * Fills the four view fields of a FindFriendA from its layout and returns an unbinder that later
 * sets them back to null. bind looks up each view by id and casts it to the field's declared type,
 * and the unbinder holds the target until unbind is called.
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

public class FindFriendA$$ViewBinder<T extends FindFriendA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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

  /**
   * This is protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFriendA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected: the first call clears target, so a second call finds null and
      // throws.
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
