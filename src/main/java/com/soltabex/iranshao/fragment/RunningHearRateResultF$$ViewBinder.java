/*
 * Binds the heart-rate result fragment's two lists of seven text views, lows and highs, by looking
 * up each required id in the source. It returns an unbinder that later sets both lists to null,
 * and a missing id makes findRequiredView throw during bind.
 */
package com.soltabex.iranshao.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunningHearRateResultF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RunningHearRateResultF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The list order follows the ids from heartratelow1 to heartratelow7. The fragment's fill loop
    // treats index 0 and the last index specially, so the order must stay as written.
    target.lows = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.heartratelow1, "field 'lows'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratelow2, "field 'lows'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratelow3, "field 'lows'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratelow4, "field 'lows'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratelow5, "field 'lows'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratelow6, "field 'lows'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratelow7, "field 'lows'"));
    target.highs = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.heartratehigh1, "field 'highs'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratehigh2, "field 'highs'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratehigh3, "field 'highs'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratehigh4, "field 'highs'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratehigh5, "field 'highs'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratehigh6, "field 'highs'"), 
          finder.<TextView>findRequiredView(source, R.id.heartratehigh7, "field 'highs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RunningHearRateResultF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only lows and highs, the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.lows = null;
      target.highs = null;
    }
  }
}
