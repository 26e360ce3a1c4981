/*
 * Connects DialogDetailA's view fields and its toSend click handler to views found by id in the
 * given source, and returns an unbinder that undoes both. bind fills the refresh, recyclerView and
 * toolbar fields and attaches a debounced click listener. The returned InnerUnbinder keeps the
 * clicked view, so unbind can detach that listener and null the fields, once only.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class DialogDetailA$$ViewBinder<T extends DialogDetailA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toSend, "method 'toSend'");
    // Kept on the unbinder because the target has no field for this view, and unbind needs it to
    // clear the listener.
    unbinder.toSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSend();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DialogDetailA> implements Unbinder {
    private T target;

    View toSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refresh = null;
      target.recyclerView = null;
      target.toolbar = null;
      toSendView.setOnClickListener(null);
    }
  }
}
