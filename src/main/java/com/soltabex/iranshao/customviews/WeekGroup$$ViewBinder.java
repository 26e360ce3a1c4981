/*
 * Fills WeekGroup's weekButtons list with the seven CalendarButton views week0 to week6 found
 * under the given source, and returns an unbinder that later clears that list. bind must run
 * before the list is used, and the returned unbinder may run only once.
 */
package com.soltabex.iranshao.customviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class WeekGroup$$ViewBinder<T extends WeekGroup> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws when an id is absent, so the layout must hold all seven views; the
    // list follows the order week0 to week6, so a list index is the button's slot in the week.
    target.weekButtons = Utils.listOf(
        finder.<CalendarButton>findRequiredView(source, R.id.week0, "field 'weekButtons'"), 
        finder.<CalendarButton>findRequiredView(source, R.id.week1, "field 'weekButtons'"), 
        finder.<CalendarButton>findRequiredView(source, R.id.week2, "field 'weekButtons'"), 
        finder.<CalendarButton>findRequiredView(source, R.id.week3, "field 'weekButtons'"), 
        finder.<CalendarButton>findRequiredView(source, R.id.week4, "field 'weekButtons'"), 
        finder.<CalendarButton>findRequiredView(source, R.id.week5, "field 'weekButtons'"), 
        finder.<CalendarButton>findRequiredView(source, R.id.week6, "field 'weekButtons'"));
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WeekGroup> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.weekButtons = null;
    }
  }
}
