package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

/**
 * Binds FragmentRace's views by id and wires the search click. Every id is required.
 */
public class FragmentRace$$ViewBinder<T extends FragmentRace> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.fragment_race_swiperefreshlayout, "field 'fragmentRaceSwiperefreshlayout'");
    target.fragmentRaceSwiperefreshlayout = finder.castView(view, R.id.fragment_race_swiperefreshlayout, "field 'fragmentRaceSwiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.newFeatureTips, "field 'mNewFeatureTips'");
    target.mNewFeatureTips = finder.castView(view, R.id.newFeatureTips, "field 'mNewFeatureTips'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.notifyTopCount, "field 'notifyTopCount'");
    target.notifyTopCount = finder.castView(view, R.id.notifyTopCount, "field 'notifyTopCount'");
    view = finder.findRequiredView(source, R.id.search_race, "method 'search'");
    unbinder.searchRaceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so search() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind(). Calling it twice throws.
   */
  protected static class InnerUnbinder<T extends FragmentRace> implements Unbinder {
    private T target;

    View searchRaceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared so that a second unbind() call is detected.
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields drops the view references. Null checks in the fragment rely on this.
      target.fragmentRaceSwiperefreshlayout = null;
      target.recyclerview = null;
      target.mNewFeatureTips = null;
      target.mLoadingView = null;
      target.notifyTopCount = null;

      // The search view is kept only so its listener can be detached here.
      searchRaceView.setOnClickListener(null);
    }
  }
}
