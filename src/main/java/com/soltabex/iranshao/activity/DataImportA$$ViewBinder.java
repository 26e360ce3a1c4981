/*
 * Binds DataImportA's device list RecyclerView by id on bind and nulls it on unbind, through an
 * InnerUnbinder that holds the target until unbind and refuses a second unbind.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class DataImportA$$ViewBinder<T extends DataImportA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Fails when rv_devices is missing from the layout; castView then checks that it is a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.rv_devices, "field 'mRvDevices'");
    target.mRvDevices = finder.castView(view, R.id.rv_devices, "field 'mRvDevices'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DataImportA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is what makes a repeat call fail at the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mRvDevices = null;
    }
  }
}
