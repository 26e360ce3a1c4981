/*
 * Looks up the view with id calendargroup in the source, casts it and stores it in the fragment's
 * calendarGroup field; the returned unbinder later sets that field back to null.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.CalendarGroup;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class CalendarF$$ViewBinder<T extends com.soltabex.iranshao.fragment.CalendarF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.calendargroup, "field 'calendarGroup'");
    target.calendarGroup = finder.castView(view, R.id.calendargroup, "field 'calendarGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.CalendarF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled after the fields are cleared, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.calendarGroup = null;
    }
  }
}
