/*
 * Wires a RunningAssessF's two picker labels and three click targets to views found in the given
 * source, and returns an unbinder that undoes that wiring. bind looks up each id, requires the
 * view to exist, and casts the two label views into the target's fields. The three click targets
 * get debouncing listeners that call the target's assessTime, assessDistance and agree methods.
 * Those clicked views are kept on the unbinder so it can later detach their listeners.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

// Generated code from Butter Knife. Do not modify!
public class RunningAssessF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RunningAssessF> implements ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pick_distance, "field 'pickDistance'");
    target.pickDistance = finder.castView(view, R.id.pick_distance, "field 'pickDistance'");
    view = finder.findRequiredView(source, R.id.pick_time, "field 'pickTime'");
    target.pickTime = finder.castView(view, R.id.pick_time, "field 'pickTime'");
    // The description names a method rather than a field, so a missing view is reported as a
    // missing click target for assessTime.
    view = finder.findRequiredView(source, R.id.assess_time, "method 'assessTime'");
    unbinder.assessTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.assessTime();
      }
    });
    view = finder.findRequiredView(source, R.id.assess_distance, "method 'assessDistance'");
    unbinder.assessDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.assessDistance();
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "method 'agree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.agree();
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass supply its own unbinder type that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RunningAssessF> implements Unbinder {
    private T target;

    View assessTimeView;

    View assessDistanceView;

    View agreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pickDistance = null;
      target.pickTime = null;
      // Removing the listeners drops the anonymous classes' references to the fragment, which the
      // views would otherwise keep alive.
      assessTimeView.setOnClickListener(null);
      assessDistanceView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }
  }
}
