/*
 * Connects RunCrashA's layout to its fields and click handlers. bind looks up each required view
 * by id, assigns the two layouts to the activity and sets debouncing listeners that call
 * toCrashDesc, runOver, runContinue or runKnow. The clicked views are kept in an InnerUnbinder so
 * that unbind can later remove every listener and clear the layout fields. Both toCrashDesc ids
 * route to the same toCrashDesc method, which receives the clicked view.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunCrashA$$ViewBinder<T extends RunCrashA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.multiLayout, "field 'multiLayout'");
    target.multiLayout = finder.castView(view, R.id.multiLayout, "field 'multiLayout'");
    view = finder.findRequiredView(source, R.id.singleLayout, "field 'singleLayout'");
    target.singleLayout = finder.castView(view, R.id.singleLayout, "field 'singleLayout'");
    view = finder.findRequiredView(source, R.id.toCrashDesc, "method 'toCrashDesc'");
    unbinder.toCrashDescView = view;
    // DebouncingOnClickListener drops a rapid second click, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCrashDesc(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toCrashDesc2, "method 'toCrashDesc'");
    unbinder.toCrashDescView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCrashDesc(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.runOver, "method 'runOver'");
    unbinder.runOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runOver();
      }
    });
    view = finder.findRequiredView(source, R.id.runContinue, "method 'runContinue'");
    unbinder.runContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runContinue();
      }
    });
    view = finder.findRequiredView(source, R.id.runKnow, "method 'runKnow'");
    unbinder.runKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runKnow();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and each view that got a listener, because unbind must reach them after bind
   * has returned.
   */
  protected static class InnerUnbinder<T extends RunCrashA> implements Unbinder {
    private T target;

    View toCrashDescView;

    View toCrashDescView2;

    View runOverView;

    View runContinueView;

    View runKnowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.multiLayout = null;
      target.singleLayout = null;
      toCrashDescView.setOnClickListener(null);
      toCrashDescView2.setOnClickListener(null);
      runOverView.setOnClickListener(null);
      runContinueView.setOnClickListener(null);
      runKnowView.setOnClickListener(null);
    }
  }
}
