/*
 * Wires the three share icons of the invite screen to the activity: bind looks up each required
 * view in the source, keeps it on an unbinder, and sets a debouncing click listener that calls the
 * matching method on the target. The returned unbinder can be unbound once; that clears the three
 * listeners and drops the target.
 */
package com.soltabex.iranshao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class InviteFriendsA$$ViewBinder<T extends InviteFriendsA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports an error instead of returning null when the id is absent, and the
    // description string names the handler in that error.
    view = finder.findRequiredView(source, R.id.iv_wechat_f, "method 'wechatf'");
    unbinder.wechatFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatf();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat_m, "method 'wechatm'");
    unbinder.wechatMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatm();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weibo, "method 'weibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weibo();
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder that also clears
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteFriendsA> implements Unbinder {
    View wechatFView;
    View wechatMView;
    View weiboView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      wechatFView.setOnClickListener(null);
      wechatMView.setOnClickListener(null);
      weiboView.setOnClickListener(null);
    }
  }
}
