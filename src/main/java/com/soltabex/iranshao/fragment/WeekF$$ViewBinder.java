/*
 * Binds the view with id weekgroup from an inflated layout into a WeekF's weekGroup field and
 * returns an Unbinder that later clears that field. The unbind step may run only once per bind.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.WeekGroup;

public class WeekF$$ViewBinder<T extends com.soltabex.iranshao.fragment.WeekF> implements ViewBinder<T>{


  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error that ButterKnife raises when the layout has no
    // view with this id, so a missing weekgroup view fails at bind time.
    view = finder.findRequiredView(source,R.id.weekgroup,"field 'weekGroup'");
    target.weekGroup = (WeekGroup) finder.castView(view,R.id.weekgroup,"field 'weekGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.WeekF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target){
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes any second call throw here instead of
      // silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears each bound field; unbind() calls it before dropping its target
     * reference.
     */
    protected void unbind(T target) {
      target.weekGroup = null;
    }
  }
}
