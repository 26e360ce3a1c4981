/*
 * Connects a FragmentTrain to its inflated layout. bind looks up seven views by id and stores them
 * in the fragment's fields, then attaches click listeners to three more views that call plan,
 * toggle and history. The returned InnerUnbinder keeps those three clicked views so that unbind
 * can detach their listeners and null the fields again. unbind may run only once per bind.
 */
package com.soltabex.iranshao.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.SwipableViewPager;

public class FragmentTrain$$ViewBinder<T extends FragmentTrain> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView then casts to the field's type, so a layout view of the wrong
    // type fails here rather than on later use.
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.list, "field 'dayf'");
    target.dayf = finder.castView(view, R.id.list, "field 'dayf'");
    view = finder.findRequiredView(source, R.id.hideweek, "field 'hideweek'");
    target.hideweek = finder.castView(view, R.id.hideweek, "field 'hideweek'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.plan, "method 'plan'");
    // The clicked view is kept on the unbinder because unbind must clear this listener and the
    // fragment has no field holding that view.
    unbinder.planView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a fast double tap calls plan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plan();
      }
    });
    view = finder.findRequiredView(source, R.id.toggle, "method 'toggle'");
    unbinder.toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });
    view = finder.findRequiredView(source, R.id.history, "method 'history'");
    unbinder.historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentTrain> implements Unbinder {
    private T target;

    View planView;

    View toggleView;

    View historyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast here instead of reaching the per-field clearing with a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the seven bound fields and the three click listeners, so the fragment and the views
     * no longer reference each other through this binding.
     */
    protected void unbind(T target) {
      target.calendar = null;
      target.dayf = null;
      target.hideweek = null;
      target.appbar = null;
      target.coordinator = null;
      target.toolbar = null;
      target.appbarTitle = null;
      planView.setOnClickListener(null);
      toggleView.setOnClickListener(null);
      historyView.setOnClickListener(null);
    }
  }
}
