/*
 * Binds GuideA's pager and dot container fields and routes clicks on the finish button to finsh().
 * The button has no field, so the returned InnerUnbinder holds its view in order to remove the
 * listener later. unbind nulls the two fields and throws if called a second time.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class GuideA$$ViewBinder<T extends GuideA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.splashViewpager, "field 'splashViewpager'");
    target.splashViewpager = finder.castView(view, R.id.splashViewpager, "field 'splashViewpager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'llDot'");
    target.llDot = finder.castView(view, R.id.ll_dot, "field 'llDot'");
    // The description names only the method because this view has no matching field on target.
    view = finder.findRequiredView(source, R.id.btn_finish_guide, "method 'finsh'");
    unbinder.finishGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finsh();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GuideA> implements Unbinder {
    private T target;

    View finishGuideView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * The listener is cleared through finishGuideView, the only handle to the button kept by the
     * binder.
     */
    protected void unbind(T target) {
      target.splashViewpager = null;
      target.llDot = null;
      finishGuideView.setOnClickListener(null);
    }
  }
}
