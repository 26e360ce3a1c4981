/*
 * Wires the day statistics fragment's six text fields and its horizontal list to views looked up
 * by id in the given source. It returns an unbinder that clears the same fields later. bind
 * fetches each id with findRequiredView and casts it to the field's type. InnerUnbinder holds the
 * fragment until unbind is called, nulls every bound field, then drops its own reference, so it
 * can be used once.
 */
package com.soltabex.iranshao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class RunStatisticsDayF$$ViewBinder<T extends RunStatisticsDayF> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // Each pair fetches a required view and casts it to the field's declared type. The quoted
    // field name is what the failure message names if the id is absent or of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.distance, "field 'tvDistance'");
    view = (View) finder.findRequiredView(source, R.id.times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.times, "field 'tvTimes'");
    view = (View) finder.findRequiredView(source, R.id.duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.duration, "field 'tvDuration'");
    view = (View) finder.findRequiredView(source, R.id.paces, "field 'tvPaces'");
    target.tvPaces = finder.castView(view, R.id.paces, "field 'tvPaces'");
    view = (View) finder.findRequiredView(source, R.id.calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.calories, "field 'tvCalories'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return an unbinder of its own that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RunStatisticsDayF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after clearing, a second call reaches this check and throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields bind set, so the fragment keeps no reference to those views
     * once unbound.
     */
    protected void unbind(T target) {
      target.tvDate = null;
      target.tvDistance = null;
      target.tvTimes = null;
      target.tvDuration = null;
      target.tvPaces = null;
      target.tvCalories = null;
      target.recyclerview = null;
    }
  }
}
