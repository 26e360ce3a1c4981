/*
 * Connects the MakeTrainingPlanA1 screen to its layout. bind looks up each required view by id in
 * the source, casts it into the matching field on the target, and routes the four week buttons and
 * the finish button to the target's onClick through debouncing listeners. The returned
 * InnerUnbinder keeps the clickable views so that unbind can later detach those listeners and null
 * the target's view fields. An unbinder works once; a second unbind call throws. createUnbinder
 * lets a subclass supply its own unbinder.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class MakeTrainingPlanA1$$ViewBinder<T extends MakeTrainingPlanA1> implements ViewBinder<T> {
  /**
   * findRequiredView rejects a view that is absent from the source and uses the description string
   * to name the field or method in that failure, so the layout must contain every id used here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_translate, "field 'toolbarTranslate'");
    target.toolbarTranslate = finder.castView(view, R.id.toolbar_translate, "field 'toolbarTranslate'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.rg_one, "field 'rgOne'");
    target.rgOne = finder.castView(view, R.id.rg_one, "field 'rgOne'");
    view = finder.findRequiredView(source, R.id.rg_two, "field 'rgTwo'");
    target.rgTwo = finder.castView(view, R.id.rg_two, "field 'rgTwo'");
    view = finder.findRequiredView(source, R.id.rg_three, "field 'rgThree'");
    target.rgThree = finder.castView(view, R.id.rg_three, "field 'rgThree'");
    view = finder.findRequiredView(source, R.id.rl_four, "field 'rlFour'");
    target.rlFour = finder.castView(view, R.id.rl_four, "field 'rlFour'");
    view = finder.findRequiredView(source, R.id.rg_days_two, "field 'rgDaysTwo'");
    target.rgDaysTwo = finder.castView(view, R.id.rg_days_two, "field 'rgDaysTwo'");
    view = finder.findRequiredView(source, R.id.rg_days_one, "field 'rgDaysOne'");
    target.rgDaysOne = finder.castView(view, R.id.rg_days_one, "field 'rgDaysOne'");
    // Ids bound to both a field and the click handler: the view is also stored on the unbinder so
    // its listener can be removed when unbinding.
    view = finder.findRequiredView(source, R.id.btn_first, "field 'btnFirst' and method 'onClick'");
    target.btnFirst = finder.castView(view, R.id.btn_first, "field 'btnFirst'");
    unbinder.btnFirstView = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on one it is still
    // handling, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_second, "field 'btnSecond' and method 'onClick'");
    target.btnSecond = finder.castView(view, R.id.btn_second, "field 'btnSecond'");
    unbinder.btnSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_third, "field 'btnThird' and method 'onClick'");
    target.btnThird = finder.castView(view, R.id.btn_third, "field 'btnThird'");
    unbinder.btnThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forth, "field 'btnForth' and method 'onClick'");
    target.btnForth = finder.castView(view, R.id.btn_forth, "field 'btnForth'");
    unbinder.btnForthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button has no field on the target; only its click is wired, so unbind has nothing
    // to null for it beyond its listener.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    unbinder.btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Override point for a subclass binder to return an InnerUnbinder subclass that also clears its
   * own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps its own view references because the finish button exists only here, not as a field on
   * the target.
   */
  protected static class InnerUnbinder<T extends MakeTrainingPlanA1> implements Unbinder {
    private T target;

    View btnFirstView;

    View btnSecondView;

    View btnThirdView;

    View btnForthView;

    View btnFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: target is set to null after the first call, so a repeat call throws
     * IllegalStateException instead of touching views again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the nine views that have no listener. For each clickable view it removes the listener
     * first, so the anonymous listener no longer reaches the target, and then nulls the matching
     * field.
     */
    protected void unbind(T target) {
      target.appbarTitle = null;
      target.toolbarTranslate = null;
      target.tvDescribe = null;
      target.rgOne = null;
      target.rgTwo = null;
      target.rgThree = null;
      target.rlFour = null;
      target.rgDaysTwo = null;
      target.rgDaysOne = null;
      btnFirstView.setOnClickListener(null);
      target.btnFirst = null;
      btnSecondView.setOnClickListener(null);
      target.btnSecond = null;
      btnThirdView.setOnClickListener(null);
      target.btnThird = null;
      btnForthView.setOnClickListener(null);
      target.btnForth = null;
      btnFinishView.setOnClickListener(null);
    }
  }
}
