/*
 * Connects the assessment-result fragment's fields to its inflated views. bind looks up every
 * required id in the source, casts the VDOT view and collects four ordered text-view lists, then
 * returns an unbinder that holds the target. Calling unbind on that unbinder nulls the same five
 * fields and can succeed only once.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunningAssessResultF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RunningAssessResultF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target so it can clear the same
    // fields later; if any required view is missing, findRequiredView throws and no unbinder is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vdot, "field 'vdot'");
    target.vdot = finder.castView(view, R.id.vdot, "field 'vdot'");
    // Each list keeps the order of its ids, so index 0 is time3 and index 5 is timeall. The
    // fragment fills these lists by index from parallel arrays, so reordering ids here or in the
    // annotation changes which value lands in which view.
    target.guessResults = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.time3, "field 'guessResults'"), 
          finder.<TextView>findRequiredView(source, R.id.time5, "field 'guessResults'"), 
          finder.<TextView>findRequiredView(source, R.id.time10, "field 'guessResults'"), 
          finder.<TextView>findRequiredView(source, R.id.time15, "field 'guessResults'"), 
          finder.<TextView>findRequiredView(source, R.id.timehalf, "field 'guessResults'"), 
          finder.<TextView>findRequiredView(source, R.id.timeall, "field 'guessResults'"));
    target.guessPaces = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.pace3, "field 'guessPaces'"), 
          finder.<TextView>findRequiredView(source, R.id.pace5, "field 'guessPaces'"), 
          finder.<TextView>findRequiredView(source, R.id.pace10, "field 'guessPaces'"), 
          finder.<TextView>findRequiredView(source, R.id.pace15, "field 'guessPaces'"), 
          finder.<TextView>findRequiredView(source, R.id.pacehalf, "field 'guessPaces'"), 
          finder.<TextView>findRequiredView(source, R.id.paceall, "field 'guessPaces'"));
    // The two pace-range lists each hold seven views, one more than the result and pace lists, and
    // the fragment's fill loops depend on that count.
    target.paceRangeLHs = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH1, "field 'paceRangeLHs'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH2, "field 'paceRangeLHs'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH3, "field 'paceRangeLHs'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH4, "field 'paceRangeLHs'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH5, "field 'paceRangeLHs'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH6, "field 'paceRangeLHs'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerangeLH7, "field 'paceRangeLHs'"));
    target.paceRange400s = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.pacerange400_1, "field 'paceRange400s'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerange400_2, "field 'paceRange400s'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerange400_3, "field 'paceRange400s'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerange400_4, "field 'paceRange400s'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerange400_5, "field 'paceRange400s'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerange400_6, "field 'paceRange400s'"), 
          finder.<TextView>findRequiredView(source, R.id.pacerange400_7, "field 'paceRange400s'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RunningAssessResultF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment drops its view references; a
     * subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.vdot = null;
      target.guessResults = null;
      target.guessPaces = null;
      target.paceRangeLHs = null;
      target.paceRange400s = null;
    }
  }
}
