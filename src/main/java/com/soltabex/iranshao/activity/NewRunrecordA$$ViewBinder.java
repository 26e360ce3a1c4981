/*
 * Binds a NewRunrecordA to its inflated layout. bind looks up each required view in source, fills
 * the target's three value TextViews and its ok Button, and attaches debounced click listeners
 * that forward to target.ok, start, time and distance. The returned InnerUnbinder keeps the
 * clicked views so a later unbind can detach those listeners and null the fields. bind must run
 * after the layout is set, because a missing id makes the required lookup throw.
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

// Generated code from Butter Knife. Do not modify!
public class NewRunrecordA$$ViewBinder<T extends NewRunrecordA> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the exception raised when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.startvalue, "field 'startValue'");
    target.startValue = finder.castView(view, R.id.startvalue, "field 'startValue'");
    view = finder.findRequiredView(source, R.id.timevalue, "field 'timeValue'");
    target.timeValue = finder.castView(view, R.id.timevalue, "field 'timeValue'");
    view = finder.findRequiredView(source, R.id.distancevalue, "field 'distanceValue'");
    target.distanceValue = finder.castView(view, R.id.distancevalue, "field 'distanceValue'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    // ok is both a field and a click target; the view is kept here so unbind can still clear its
    // listener after target.ok has been nulled.
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
    // start, time and distance have no field on the target, so the unbinder's reference is the
    // only handle left for removing their listeners.
    view = finder.findRequiredView(source, R.id.start, "method 'start'");
    unbinder.startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.time, "method 'time'");
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.time();
      }
    });
    view = finder.findRequiredView(source, R.id.distance, "method 'distance'");
    unbinder.distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.distance();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
   */
  protected static class InnerUnbinder<T extends NewRunrecordA> implements Unbinder {
    private T target;

    View okView;

    View startView;

    View timeView;

    View distanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing listeners twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.startValue = null;
      target.timeValue = null;
      target.distanceValue = null;
      okView.setOnClickListener(null);
      target.ok = null;
      startView.setOnClickListener(null);
      timeView.setOnClickListener(null);
      distanceView.setOnClickListener(null);
    }
  }
}
