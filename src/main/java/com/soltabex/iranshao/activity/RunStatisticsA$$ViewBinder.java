/*
 * Binds the statistics screen's app bar title and toolbar to the activity's fields through
 * ButterKnife, and returns an unbinder that clears them. findRequiredView fails when an id is
 * missing from the source. The unbinder can clear the fields only once and throws if asked again.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunStatisticsA$$ViewBinder<T extends RunStatisticsA> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'mAppbarTitle'");
    target.mAppbarTitle = finder.castView(view, R.id.appbar_title, "field 'mAppbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; setting it to null afterwards marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends RunStatisticsA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both bound view fields; an overriding subclass adds its own fields here.
     */
    protected void unbind(T target) {
      target.mAppbarTitle = null;
      target.mToolbar = null;
    }
  }
}
