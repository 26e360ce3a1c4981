/*
 * Binds the views and click handlers of a HomeF from a layout root and returns an Unbinder that
 * can later clear those bindings. The bind method looks up each view by id in the source, casts it
 * to the field's type and stores it in the matching field of the target. The tv_allarticles and
 * search views also get debounced click listeners that call the target's allArticles and search
 * methods. The InnerUnbinder keeps those two views so its unbind can detach their listeners while
 * it nulls every bound field.
 */
package com.soltabex.iranshao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.VerticalSwipeRefreshLayout;

public class HomeF$$ViewBinder<T extends HomeF> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails here with a message naming the field
   * or method, not later as a null field inside the fragment.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_categories, "field 'recyclerviewCategories'");
    target.recyclerviewCategories = (RecyclerView) finder.castView(view, R.id.recyclerview_categories, "field 'recyclerviewCategories'");
    view = finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    target.tvStickyHeaderView = (TextView) finder.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_allarticles, "field 'tvAllarticles' and method 'allArticles'");
    target.tvAllarticles = (TextView) finder.castView(view, R.id.tv_allarticles, "field 'tvAllarticles'");
    // The view is kept in the unbinder because it carries a listener that unbind must remove;
    // tvAllarticles serves both as a field and as a click target.
    unbinder.allArticlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.allArticles();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
    target.rlDate = (RelativeLayout) finder.castView(view, R.id.rl_date, "field 'rlDate'");
    view = finder.findRequiredView(source, R.id.newFeatureTips, "field 'mNewFeatureTips'");
    target.mNewFeatureTips = (TextView) finder.castView(view, R.id.newFeatureTips, "field 'mNewFeatureTips'");
    view = finder.findRequiredView(source, R.id.home_loadingView, "field 'mHomeLoadingView'");
    target.mHomeLoadingView = (LinearLayout) finder.castView(view, R.id.home_loadingView, "field 'mHomeLoadingView'");
    view = finder.findRequiredView(source, R.id.notifyTopCount, "field 'notifyTopCount'");
    target.notifyTopCount = (TextView) finder.castView(view, R.id.notifyTopCount, "field 'notifyTopCount'");
    // The search view is only a click target and gets no field, so the unbinder's reference is the
    // only handle for clearing its listener.
    view = finder.findRequiredView(source, R.id.search, "method 'search'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.search();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends HomeF> implements Unbinder {
    private T target;

    View allArticlesView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling this a second time throws IllegalStateException, because the first call sets target
     * to null after clearing the fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners so they no longer call into the target, and nulls each bound
     * field; this is why HomeF checks notifyTopCount for null.
     */
    protected void unbind(T target) {
      target.swiperefreshlayout = null;
      target.recyclerviewCategories = null;
      target.tvStickyHeaderView = null;
      allArticlesView.setOnClickListener(null);
      target.tvAllarticles = null;
      target.rlDate = null;
      target.mNewFeatureTips = null;
      target.mHomeLoadingView = null;
      target.notifyTopCount = null;
      searchView.setOnClickListener(null);
    }
  }
}
