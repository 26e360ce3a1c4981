/*
 * Wires the three views HomeSearchF needs from its inflated layout into its fields, and clears
 * them again later. bind looks up each required id, casts it into the matching field and returns
 * an InnerUnbinder holding the target. Calling unbind on that object nulls the fields and drops
 * the target, so it works once only.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

/**
 * Generic over T so a subclass of HomeSearchF can be bound with its own field types intact.
 */
public class HomeSearchF$$ViewBinder<T extends HomeSearchF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    return unbinder;
  }

  /**
   * Overridable hook for the unbinder that bind returns, so a subclass binder can clear extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeSearchF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields bind set, so the fragment no longer holds views from a
     * destroyed layout.
     */
    protected void unbind(T target) {
      target.webview = null;
      target.progressBar = null;
      target.swiperefreshlayout = null;
    }
  }
}
