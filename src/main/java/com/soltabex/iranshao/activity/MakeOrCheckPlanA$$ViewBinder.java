/*
 * Connects MakeOrCheckPlanA's view fields to the views in its layout, and later disconnects them.
 * bind looks up each view in source by resource id, casts it to the field's type and stores it on
 * the target, then installs the click listener on the detail-plan button. It returns an
 * InnerUnbinder that remembers that button; calling unbind on it clears every field set here and
 * removes the button's listener.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class MakeOrCheckPlanA$$ViewBinder<T extends MakeOrCheckPlanA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_weeks, "field 'tvWeeks'");
    target.tvWeeks = finder.castView(view, R.id.tv_weeks, "field 'tvWeeks'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.btn_detail_plan, "field 'btnDetailPlan' and method 'onClick'");
    target.btnDetailPlan = finder.castView(view, R.id.btn_detail_plan, "field 'btnDetailPlan'");
    // The raw button view is kept on the unbinder so its listener can still be cleared after
    // target.btnDetailPlan has been set to null.
    unbinder.btnDetailPlanView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled on the
    // main thread, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MakeOrCheckPlanA> implements Unbinder {
    private T target;

    View btnDetailPlanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivHeader = null;
      target.toolbar = null;
      target.tvDesc = null;
      target.tvWeeks = null;
      target.tvTimes = null;
      target.tvDistance = null;
      btnDetailPlanView.setOnClickListener(null);
      target.btnDetailPlan = null;
      target.viewpager = null;
      target.tvFollowCount = null;
    }
  }
}
