/*
 * Binds RecentRunStatusA's three text fields and its next button to views found in the given
 * source. It also installs debounced click listeners on the button and on three row layouts, and
 * each listener calls back into the activity. bind creates the InnerUnbinder first and records
 * every clicked view in it, so unbind can later clear the target's view fields and detach the
 * listeners. unbind nulls its target after the first call, so a second call throws instead of
 * clearing anything again.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RecentRunStatusA$$ViewBinder<T extends RecentRunStatusA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_recent_distance, "field 'tvRecentDistance'");
    target.tvRecentDistance = finder.castView(view, R.id.tv_recent_distance, "field 'tvRecentDistance'");
    view = finder.findRequiredView(source, R.id.tv_recent_duration, "field 'tvRecentDuration'");
    target.tvRecentDuration = finder.castView(view, R.id.tv_recent_duration, "field 'tvRecentDuration'");
    view = finder.findRequiredView(source, R.id.tv_last_month_distance, "field 'tvLastMonthDistance'");
    target.tvLastMonthDistance = finder.castView(view, R.id.tv_last_month_distance, "field 'tvLastMonthDistance'");
    // This one view serves both as a field and as a click target, which is why the description
    // string names both.
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'next'");
    target.mBtnNextStep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
    // Kept so unbind can detach the listener later; the field alone is nulled on the target and
    // could not be used for that.
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The three row layouts are bound only as click targets, so no target field is set for them,
    // just an unbinder slot.
    view = finder.findRequiredView(source, R.id.ll_recent_distance, "method 'getRecentdiatance'");
    unbinder.recentDistanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRecentdiatance();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recent_duration, "method 'getRecentDuration'");
    unbinder.recentDurationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRecentDuration();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lastmonth_distance, "method 'getLastMonthDistance'");
    unbinder.lastMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLastMonthDistance();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecentRunStatusA> implements Unbinder {
    private T target;

    View nextStepView;

    View recentDistanceLayoutView;

    View recentDurationLayoutView;

    View lastMonthLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated unbind fails here
      // instead of dereferencing views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvRecentDistance = null;
      target.tvRecentDuration = null;
      target.tvLastMonthDistance = null;
      // This relies on bind having stored every listener view; each of the four slots is
      // dereferenced without a check.
      nextStepView.setOnClickListener(null);
      target.mBtnNextStep = null;
      recentDistanceLayoutView.setOnClickListener(null);
      recentDurationLayoutView.setOnClickListener(null);
      lastMonthLayoutView.setOnClickListener(null);
    }
  }
}
