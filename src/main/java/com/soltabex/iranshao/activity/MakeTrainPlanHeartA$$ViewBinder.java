/*
 * Binds MakeTrainPlanHeartA's views and click handlers to the inflated layout through
 * ButterKnife's Finder. bind looks up each view by id, casts it into the matching target field,
 * and attaches a debouncing listener that calls the target's handler method. Every clicked view is
 * also kept in an InnerUnbinder, so that its unbind call can detach all six listeners and null the
 * target's view fields. unbind must be called only once for each bind.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class MakeTrainPlanHeartA$$ViewBinder<T extends com.soltabex.iranshao.activity.MakeTrainPlanHeartA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the layout has no view with this id,
    // so a missing view fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_max_heart_rate, "field 'tvMaxHeartRate'");
    target.tvMaxHeartRate = finder.castView(view, R.id.tv_max_heart_rate, "field 'tvMaxHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_calm_heart_rate, "field 'tvCalmHeartRate'");
    target.tvCalmHeartRate = finder.castView(view, R.id.tv_calm_heart_rate, "field 'tvCalmHeartRate'");
    view = finder.findRequiredView(source, R.id.iv_clear_max_heart, "field 'ivClearMaxHeart' and method 'clearMaxHeart'");
    target.ivClearMaxHeart = finder.castView(view, R.id.iv_clear_max_heart, "field 'ivClearMaxHeart'");
    // Kept so that unbind can remove this listener; the target field alone is not enough, because
    // some clickable views have no field.
    unbinder.clearMaxHeartView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMaxHeart();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_resting_heart, "field 'ivClearRestingHeart' and method 'clearRestingHeart'");
    target.ivClearRestingHeart = finder.castView(view, R.id.iv_clear_resting_heart, "field 'ivClearRestingHeart'");
    unbinder.clearRestingHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRestingHeart();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'next'");
    target.mBtnNextStep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The row layouts only get a click handler and no target field, so the unbinder is the only
    // place that holds them.
    view = finder.findRequiredView(source, R.id.ll_max_heart_rate, "method 'setmaxHeart'");
    unbinder.maxHeartRateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmaxHeart();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_calm_heart_rate, "method 'setRestingHeart'");
    unbinder.restingHeartRateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRestingHeart();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip_this_step, "method 'skip'");
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and holds every view that received a listener.
   */
  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.MakeTrainPlanHeartA> implements Unbinder {
    private T target;

    View nextStepView;

    View maxHeartRateLayoutView;

    View clearMaxHeartView;

    View restingHeartRateLayoutView;

    View clearRestingHeartView;

    View skipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the four view fields of the target and clears the listeners on all six stored views;
     * the three layout rows only have their listeners cleared.
     */
    protected void unbind(T target) {
      target.tvMaxHeartRate = null;
      target.tvCalmHeartRate = null;
      clearMaxHeartView.setOnClickListener(null);
      target.ivClearMaxHeart = null;
      clearRestingHeartView.setOnClickListener(null);
      target.ivClearRestingHeart = null;
      nextStepView.setOnClickListener(null);
      target.mBtnNextStep = null;
      maxHeartRateLayoutView.setOnClickListener(null);
      restingHeartRateLayoutView.setOnClickListener(null);
      skipView.setOnClickListener(null);
    }
  }
}
