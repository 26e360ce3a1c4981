/*
 * Binds three views of a SignUpInfoA into its fields and wires the add-info button to its toSend
 * method. bind looks up each view by id through the Finder and casts it into the matching field.
 * It also keeps the button's view in the returned unbinder, so the click listener can be removed
 * later. The unbinder holds the target until unbind runs, and calling unbind a second time throws.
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

public class SignUpInfoA$$ViewBinder<T extends com.soltabex.iranshao.activity.SignUpInfoA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the click view can be stored on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.addInfo, "method 'toSend'");
    unbinder.addInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // run toSend repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSend();
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.SignUpInfoA> implements Unbinder {
    private T target;

    View addInfoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind is what makes this check reject a repeat
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refresh = null;
      target.recyclerView = null;
      target.toolbar = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      addInfoView.setOnClickListener(null);
    }
  }
}
