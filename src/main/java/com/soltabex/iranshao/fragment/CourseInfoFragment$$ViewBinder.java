/*
 * Wires CourseInfoFragment's courseInfo field to the view with id course_info and clears it on
 * unbind. bind finds and casts the view, then returns an InnerUnbinder holding the target; unbind
 * works once and a repeat throws IllegalStateException.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class CourseInfoFragment$$ViewBinder<T extends CourseInfoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.course_info, "field 'courseInfo'");
    target.courseInfo = finder.castView(view, R.id.course_info, "field 'courseInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // With courseInfo null, onCourseInfoEvent only stores the description, and the text appears
      // at the next onCreateView.
      target.courseInfo = null;
    }
  }
}
