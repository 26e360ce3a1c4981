/*
 * Binds the splash image, the skip label and the logo container of a SplashA to its fields, and
 * routes clicks on the skip label to the activity's ignore method through a debouncing listener.
 * The returned unbinder keeps the skip view so that unbind can remove that listener as well as
 * null the fields. unbind works once and throws if called again.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class SplashA$$ViewBinder<T extends SplashA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivSplash, "field 'mIvSplash'");
    target.mIvSplash = finder.castView(view, R.id.ivSplash, "field 'mIvSplash'");
    view = finder.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'ignore'");
    target.mTvIgnore = finder.castView(view, R.id.tv_ignore, "field 'mTvIgnore'");
    // Kept so unbind can detach the click listener, since the target's own field is cleared.
    unbinder.tvIgnoreView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after one it has just
    // handled, so a quick double tap calls ignore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ignore();

      }
    });
    view = finder.findRequiredView(source, R.id.ll_logo, "field 'mLlLogo'");
    target.mLlLogo = finder.castView(view, R.id.ll_logo, "field 'mLlLogo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SplashA> implements Unbinder {
    private T target;

    View tvIgnoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSplash = null;
      tvIgnoreView.setOnClickListener(null);
      target.mTvIgnore = null;
      target.mLlLogo = null;
    }
  }
}
