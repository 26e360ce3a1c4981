/*
 * Fills a RunningAssessLimitResultF's three view fields from the given source and returns an
 * unbinder that nulls them again. Each lookup requires the view to exist and casts it to the
 * field's declared type. No click listeners are attached, so unbinding only clears these fields,
 * and the unbinder refuses a second call.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

// Generated code from Butter Knife. Do not modify!
public class RunningAssessLimitResultF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RunningAssessLimitResultF> implements ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.minLayout, "field 'minLayout'");
    target.minLayout = finder.castView(view, R.id.minLayout, "field 'minLayout'");
    view = finder.findRequiredView(source, R.id.maxLayout, "field 'maxLayout'");
    target.maxLayout = finder.castView(view, R.id.maxLayout, "field 'maxLayout'");
    view = finder.findRequiredView(source, R.id.maxContent, "field 'maxContent'");
    target.maxContent = finder.castView(view, R.id.maxContent, "field 'maxContent'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RunningAssessLimitResultF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.minLayout = null;
      target.maxLayout = null;
      target.maxContent = null;
    }
  }
}
