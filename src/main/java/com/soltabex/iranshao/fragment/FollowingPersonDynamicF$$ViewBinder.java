/*
 * Connects FollowingPersonDynamicF to its layout. bind finds each required view by id, casts it
 * and stores it in the matching target field. It also gives the login button a debouncing click
 * listener that calls target.login(). The returned unbinder keeps the target and the button so
 * that unbind can reverse every step.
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

public class FollowingPersonDynamicF$$ViewBinder<T extends FollowingPersonDynamicF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'");
    target.mSwiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    // Keeps the login button so that unbind can remove its click listener after the target's
    // fields are cleared.
    unbinder.view2131755855 = view;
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

  protected static class InnerUnbinder<T extends FollowingPersonDynamicF> implements Unbinder {
    private T target;

    View view2131755855;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and detaches the button listener, so the target no longer holds these
     * views.
     */
    protected void unbind(T target) {
      target.mRecyclerview = null;
      target.mSwiperefreshlayout = null;
      view2131755855.setOnClickListener(null);
      target.mBtnLogin = null;
      target.mLlLogin = null;
    }
  }
}
