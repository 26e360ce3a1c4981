/*
 * Connects seven TextViews in an inflated layout to the matching fields of a RunStatisticsTotalF
 * and hands back an Unbinder that later clears them. bind resolves each view by resource id
 * through the Finder, casts it to the field's type and assigns it. The quoted field name only
 * feeds the error message when a view is missing. createUnbinder is the hook that supplies the
 * Unbinder, and InnerUnbinder keeps the target until its single unbind call nulls every field.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunStatisticsTotalF$$ViewBinder<T extends RunStatisticsTotalF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but is returned only after all seven fields are set; a missing
    // view makes findRequiredView throw, so no unbinder escapes for a half-bound target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.paces, "field 'tvPaces'");
    target.tvPaces = finder.castView(view, R.id.paces, "field 'tvPaces'");
    view = finder.findRequiredView(source, R.id.calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.calories, "field 'tvCalories'");
    view = finder.findRequiredView(source, R.id.max_distance, "field 'mMaxDistance'");
    target.mMaxDistance = finder.castView(view, R.id.max_distance, "field 'mMaxDistance'");
    view = finder.findRequiredView(source, R.id.max_duration, "field 'mMaxDuration'");
    target.mMaxDuration = finder.castView(view, R.id.max_duration, "field 'mMaxDuration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RunStatisticsTotalF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently repeating, because target is nulled after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDistance = null;
      target.tvTimes = null;
      target.tvDuration = null;
      target.tvPaces = null;
      target.tvCalories = null;
      target.mMaxDistance = null;
      target.mMaxDuration = null;
    }
  }
}
