/*
 * Connects FragmentRaceFeed to its layout. bind looks up six views by id and casts each into the
 * fragment's matching field. It also attaches debounced click listeners to the two buttons, which
 * call findMoreRace and login. The returned InnerUnbinder keeps those two button views so that
 * unbind can remove their listeners and null every field.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FragmentRaceFeed$$ViewBinder<T extends com.soltabex.iranshao.fragment.FragmentRaceFeed> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the id to exist in the layout; the description string names the field,
    // and the method where one is wired, for the error raised when it is missing.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'");
    target.mSwiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.btn_findmore_race, "field 'mBtnFindmoreRace' and method 'findMoreRace'");
    target.mBtnFindmoreRace = finder.castView(view, R.id.btn_findmore_race, "field 'mBtnFindmoreRace'");
    // The button view is kept on the unbinder so its listener can be detached later, separately
    // from the fragment's field.
    unbinder.view1 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the call to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMoreRace();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
    target.mLlLogin = finder.castView(view, R.id.ll_login, "field 'mLlLogin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.FragmentRaceFeed> implements Unbinder {
    private T target;

    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because the first one set the target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners and nulls all six view fields of the target.
     */
    protected void unbind(T target) {
      target.mRecyclerview = null;
      target.mSwiperefreshlayout = null;
      view1.setOnClickListener(null);
      target.mBtnFindmoreRace = null;
      target.mLlEmpty = null;
      view2.setOnClickListener(null);
      target.mBtnLogin = null;
      target.mLlLogin = null;
    }
  }
}
