/*
 * Binds the fragment's swipe-refresh layout, list and empty placeholder from an inflated view into
 * its fields. It returns an unbinder that later clears those same fields, so bind must run before
 * the fields are used.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SocietyRegisterUserListfromWeiboF$$ViewBinder<T extends SocietyRegisterUserListfromWeiboF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here, and the message
    // carries the quoted field name.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    // The empty placeholder is kept as a plain View, so it needs no cast step.
    target.emptyLayout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SocietyRegisterUserListfromWeiboF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is nulled after the first unbind, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refresh = null;
      target.recyclerView = null;
      target.emptyLayout = null;
    }
  }
}
