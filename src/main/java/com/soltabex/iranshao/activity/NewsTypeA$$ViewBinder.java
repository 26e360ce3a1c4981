/*
 * Wires the five view fields of a NewsTypeA activity to the views in its inflated layout, and
 * returns an unbinder that later clears them. bind looks up each required view by its resource id
 * through the Finder, casts it to the field's type and assigns it to the target. InnerUnbinder
 * keeps the target until unbind nulls those fields and drops its own reference.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class NewsTypeA$$ViewBinder<T extends NewsTypeA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. The quoted field label passed with each id is
    // only used to describe that field if the lookup or cast fails.
    NewsTypeA$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.headCover, "field 'headCover'");
    target.headCover = finder.castView(view, R.id.headCover, "field 'headCover'");
    view = finder.findRequiredView(source, R.id.headTitle, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.headTitle, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.headDesc, "field 'headDesc'");
    target.headDesc = finder.castView(view, R.id.headDesc, "field 'headDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewsTypeA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the reference is null, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected so that an unbinder returned by an overriding createUnbinder can clear
     * additional fields.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.refresh = null;
      target.headCover = null;
      target.headTitle = null;
      target.headDesc = null;
    }
  }
}
