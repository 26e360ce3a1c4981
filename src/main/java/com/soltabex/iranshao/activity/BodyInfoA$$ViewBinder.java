/*
 * Wires the body-info screen's views to its fields and click handlers, and later clears them. bind
 * looks up each required view in the source by id, casts it to the field's type, and stores it on
 * the target. The four row layouts also get a debouncing click listener that calls the matching
 * target method. Those same four row views are kept in the unbinder so unbind can detach their
 * listeners before nulling the target's fields. Unbinding works once per bind; a second call
 * throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class BodyInfoA$$ViewBinder<T extends BodyInfoA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable row views can be stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the description string, if the id is not in the source, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_setting_height, "field 'mTvSettingHeight'");
    target.mTvSettingHeight = finder.castView(view, R.id.tv_setting_height, "field 'mTvSettingHeight'");
    view = finder.findRequiredView(source, R.id.tv_setting_weight, "field 'mTvSettingWeight'");
    target.mTvSettingWeight = finder.castView(view, R.id.tv_setting_weight, "field 'mTvSettingWeight'");
    view = finder.findRequiredView(source, R.id.tv_setting_max_heart_rate, "field 'mTvSettingMaxHeartRate'");
    target.mTvSettingMaxHeartRate = finder.castView(view, R.id.tv_setting_max_heart_rate, "field 'mTvSettingMaxHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_setting_calm_heart_rate, "field 'mTvSettingCalmHeartRate'");
    target.mTvSettingCalmHeartRate = finder.castView(view, R.id.tv_setting_calm_heart_rate, "field 'mTvSettingCalmHeartRate'");
    // The description names both the field and the method, since this view is used for both.
    view = finder.findRequiredView(source, R.id.rl_setting_height, "field 'mRlSettingHeight' and method 'setHeight'");
    target.mRlSettingHeight = finder.castView(view, R.id.rl_setting_height, "field 'mRlSettingHeight'");
    // Saved so unbind can remove this listener later; the local view variable is reused for the
    // next lookup.
    unbinder.heightView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // calls setHeight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setHeight();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_weight, "field 'mRlSettingWeight' and method 'setWeight'");
    target.mRlSettingWeight = finder.castView(view, R.id.rl_setting_weight, "field 'mRlSettingWeight'");
    unbinder.weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setWeight();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_max_heart_rate, "field 'mRlSettingMaxHeartRate' and method 'setMaxHeartRate'");
    target.mRlSettingMaxHeartRate = finder.castView(view, R.id.rl_setting_max_heart_rate, "field 'mRlSettingMaxHeartRate'");
    unbinder.maxHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setMaxHeartRate();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_calm_heart_rate, "field 'mRlSettingCalmHeartRate' and method 'setRestingHeartRate'");
    target.mRlSettingCalmHeartRate = finder.castView(view, R.id.rl_setting_calm_heart_rate, "field 'mRlSettingCalmHeartRate'");
    unbinder.restingHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setRestingHeartRate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_height_title, "field 'mTvHeightTitle'");
    target.mTvHeightTitle = finder.castView(view, R.id.tv_height_title, "field 'mTvHeightTitle'");
    view = finder.findRequiredView(source, R.id.tv_weight_title, "field 'mTvWeightTitle'");
    target.mTvWeightTitle = finder.castView(view, R.id.tv_weight_title, "field 'mTvWeightTitle'");
    view = finder.findRequiredView(source, R.id.tv_maxheart_title, "field 'mTvMaxheartTitle'");
    target.mTvMaxheartTitle = finder.castView(view, R.id.tv_maxheart_title, "field 'mTvMaxheartTitle'");
    view = finder.findRequiredView(source, R.id.tv_calmheart_title, "field 'mTvCalmheartTitle'");
    target.mTvCalmheartTitle = finder.castView(view, R.id.tv_calmheart_title, "field 'mTvCalmheartTitle'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    return unbinder;
  }

  /** Creates a unbinder to facilitate unbinding in subclasses. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable row views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends BodyInfoA> implements Unbinder {
    private T target;

    View heightView;

    View weightView;

    View maxHeartRateView;

    View restingHeartRateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard makes a second call fail
      // instead of touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook for subclasses. Listeners are removed through the views saved during bind,
     * not through the target's fields, and each one is removed before its field is nulled.
     */
    protected void unbind(T target) {
      target.mTvSettingHeight = null;
      target.mTvSettingWeight = null;
      target.mTvSettingMaxHeartRate = null;
      target.mTvSettingCalmHeartRate = null;
      heightView.setOnClickListener(null);
      target.mRlSettingHeight = null;
      weightView.setOnClickListener(null);
      target.mRlSettingWeight = null;
      maxHeartRateView.setOnClickListener(null);
      target.mRlSettingMaxHeartRate = null;
      restingHeartRateView.setOnClickListener(null);
      target.mRlSettingCalmHeartRate = null;
      target.mTvHeightTitle = null;
      target.mTvWeightTitle = null;
      target.mTvMaxheartTitle = null;
      target.mTvCalmheartTitle = null;
      target.mRlContent = null;
    }
  }
}
