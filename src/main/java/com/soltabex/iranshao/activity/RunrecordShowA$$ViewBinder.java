/*
 * Connects the views of the RunrecordShowA layout to that activity's fields and releases them
 * later. bind looks up each required view by id in the source and casts it into the matching field
 * of the target. It also wires the share button's click to target.share() and returns an
 * InnerUnbinder that remembers the target and the share button. Calling unbind on that object once
 * nulls every bound field and detaches the click listener. The layout must already be set on the
 * source before bind runs, because every lookup expects its view to exist.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.soltabex.iranshao.R;

public class RunrecordShowA$$ViewBinder<T extends RunrecordShowA> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails the whole bind
   * with an exception whose message includes the quoted field description. castView likewise fails
   * if the found view's class does not fit the field type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_medals_counts, "field 'tvMedalsCounts'");
    target.tvMedalsCounts = finder.castView(view, R.id.tv_medals_counts, "field 'tvMedalsCounts'");
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The id tv_completion_title feeds the field tvTitle, so a rename on either side must keep
    // this pairing.
    view = finder.findRequiredView(source, R.id.tv_completion_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_completion_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.arc_progress, "field 'arcProgress'");
    target.arcProgress = finder.castView(view, R.id.arc_progress, "field 'arcProgress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_encourage_words, "field 'tvEncourageWords'");
    target.tvEncourageWords = finder.castView(view, R.id.tv_encourage_words, "field 'tvEncourageWords'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tv_pace, "field 'tvPace'");
    target.tvPace = finder.castView(view, R.id.tv_pace, "field 'tvPace'");
    view = finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.tv_calories, "field 'tvCalories'");
    view = finder.findRequiredView(source, R.id.rl_medals, "field 'rlMedals'");
    target.rlMedals = finder.castView(view, R.id.rl_medals, "field 'rlMedals'");
    view = finder.findRequiredView(source, R.id.rb_feeling_one, "field 'rbFeelingOne'");
    target.rbFeelingOne = finder.castView(view, R.id.rb_feeling_one, "field 'rbFeelingOne'");
    view = finder.findRequiredView(source, R.id.rb_feeling_two, "field 'rbFeelingTwo'");
    target.rbFeelingTwo = finder.castView(view, R.id.rb_feeling_two, "field 'rbFeelingTwo'");
    view = finder.findRequiredView(source, R.id.rb_feeling_three, "field 'rbFeelingThree'");
    target.rbFeelingThree = finder.castView(view, R.id.rb_feeling_three, "field 'rbFeelingThree'");
    view = finder.findRequiredView(source, R.id.rb_feeling_four, "field 'rbFeelingFour'");
    target.rbFeelingFour = finder.castView(view, R.id.rb_feeling_four, "field 'rbFeelingFour'");
    view = finder.findRequiredView(source, R.id.rb_feeling_five, "field 'rbFeelingFive'");
    target.rbFeelingFive = finder.castView(view, R.id.rb_feeling_five, "field 'rbFeelingFive'");
    view = finder.findRequiredView(source, R.id.rg_feeling, "field 'rgFeeling'");
    target.rgFeeling = finder.castView(view, R.id.rg_feeling, "field 'rgFeeling'");
    // The description names both the field and the share method, because this one view backs a
    // field and a click handler.
    view = finder.findRequiredView(source, R.id.btn_shared, "field 'btnShared' and method 'share'");
    target.btnShared = finder.castView(view, R.id.btn_shared, "field 'btnShared'");
    // The view is kept on the unbinder because unbind needs it to remove the click listener after
    // the target's field is cleared.
    unbinder.btnSharedView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The returned unbinder is the only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass of this binder can supply its own InnerUnbinder
   * subclass; the default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.RunrecordShowA> implements Unbinder {
    private T target;

    View btnSharedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be skipped: a second call throws IllegalStateException,
     * and the target is dropped only after its fields are cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field set in bind so the activity no longer holds its views; subclasses can
     * override this to clear more.
     */
    protected void unbind(T target) {
      target.tvMedalsCounts = null;
      target.appbarTitle = null;
      target.toolbar = null;
      target.tvTitle = null;
      target.arcProgress = null;
      target.tvDistance = null;
      target.tvEncourageWords = null;
      target.tvDuration = null;
      target.tvPace = null;
      target.tvCalories = null;
      target.rlMedals = null;
      target.rbFeelingOne = null;
      target.rbFeelingTwo = null;
      target.rbFeelingThree = null;
      target.rbFeelingFour = null;
      target.rbFeelingFive = null;
      target.rgFeeling = null;
      // Removing the listener matters because the anonymous listener holds the target, so leaving
      // it would keep the activity reachable from the button.
      btnSharedView.setOnClickListener(null);
      target.btnShared = null;
      target.ivLoading = null;
      target.rlLoading = null;
      target.llContent = null;
    }
  }
}
