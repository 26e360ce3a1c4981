/*
 * Fills the view fields of a SpecialListA from a source by resource id and returns an unbinder
 * that later sets the same fields back to null. bind looks up the recycler view, refresh layout,
 * cover image and two text views in turn and casts each into its field. The InnerUnbinder it
 * returns keeps the target until unbind is called once.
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

@SuppressWarnings("ALL")
public class SpecialListA$$ViewBinder<T extends SpecialListA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so unbind clears exactly the
    // fields assigned below.
    InnerUnbinder unbinder = createUnbinder(target);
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

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SpecialListA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets back to null every field that bind assigned, using the same five names.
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
