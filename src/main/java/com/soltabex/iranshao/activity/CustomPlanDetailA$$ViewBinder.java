/*
 * Wires the CustomPlanDetailA layout into the activity: bind finds each view by resource id in the
 * source, casts it to the field's type, assigns it, and routes the check button's clicks to
 * target.check(). The returned InnerUnbinder keeps the target and the button view. Its unbind
 * clears every bound field and the button's listener so the activity no longer holds the views,
 * and it can run only once.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class CustomPlanDetailA$$ViewBinder<T extends CustomPlanDetailA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the button view can be recorded on it during binding; createUnbinder is the
    // hook a subclass may override.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that failure message; castView then checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_translate, "field 'toolbarTranslate'");
    target.toolbarTranslate = finder.castView(view, R.id.toolbar_translate, "field 'toolbarTranslate'");
    view = finder.findRequiredView(source, R.id.tv_custom_desc, "field 'tvCustomDesc'");
    target.tvCustomDesc = finder.castView(view, R.id.tv_custom_desc, "field 'tvCustomDesc'");
    view = finder.findRequiredView(source, R.id.tv_custom_title, "field 'tvCustomTitle'");
    target.tvCustomTitle = finder.castView(view, R.id.tv_custom_title, "field 'tvCustomTitle'");
    view = finder.findRequiredView(source, R.id.tv_custom_duration, "field 'tvCustomDuration'");
    target.tvCustomDuration = finder.castView(view, R.id.tv_custom_duration, "field 'tvCustomDuration'");
    view = finder.findRequiredView(source, R.id.tv_custom_weeks, "field 'tvCustomWeeks'");
    target.tvCustomWeeks = finder.castView(view, R.id.tv_custom_weeks, "field 'tvCustomWeeks'");
    view = finder.findRequiredView(source, R.id.tv_custom_times, "field 'tvCustomTimes'");
    target.tvCustomTimes = finder.castView(view, R.id.tv_custom_times, "field 'tvCustomTimes'");
    view = finder.findRequiredView(source, R.id.tv_custom_distances, "field 'tvCustomDistances'");
    target.tvCustomDistances = finder.castView(view, R.id.tv_custom_distances, "field 'tvCustomDistances'");
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'check'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    // Kept on the unbinder because unbind nulls target.btnCheck and still needs the view to detach
    // the listener.
    unbinder.btnCheckView = view;
    // The debouncing listener ignores clicks that land too soon after a previous one, so a rapid
    // double tap calls check() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.check();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomPlanDetailA> implements Unbinder {
    private T target;

    View btnCheckView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call fail here instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.appbarTitle = null;
      target.toolbarTranslate = null;
      target.tvCustomDesc = null;
      target.tvCustomTitle = null;
      target.tvCustomDuration = null;
      target.tvCustomWeeks = null;
      target.tvCustomTimes = null;
      target.tvCustomDistances = null;
      // Removing the listener drops the anonymous click handler, which captures the target
      // activity.
      btnCheckView.setOnClickListener(null);
      target.btnCheck = null;
      target.rlContent = null;
      target.ivLoading = null;
      target.rlLoading = null;
    }
  }
}
