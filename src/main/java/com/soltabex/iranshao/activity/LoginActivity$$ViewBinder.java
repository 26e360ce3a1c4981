/*
 * Binds LoginActivity's ButterKnife fields and click handlers. bind looks up each required view by
 * id through the Finder and casts into the activity the views it keeps as fields. It attaches a
 * debouncing click listener to each view that has a handler method, and that listener calls the
 * method on the activity. Views carrying a listener are also stored in an InnerUnbinder, whose
 * unbind later nulls the activity fields and removes those listeners; it may run once only.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

  /**
   * Lookup order follows the declaration order below, and the returned unbinder keeps the target
   * until unbind is called.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One local view is reused for every lookup, so each listener is attached to the view found
    // just before it; the description string names the field or method in the error raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.welcome, "field 'mWelcome'");
    target.mWelcome = finder.castView(view, R.id.welcome, "field 'mWelcome'");
    view = finder.findRequiredView(source, R.id.devflag, "field 'mDevflag'");
    target.mDevflag = finder.castView(view, R.id.devflag, "field 'mDevflag'");
    // This view serves both a field and a click method, so it is cast into mVisitor and also kept
    // as visitorView for unbinding.
    view = finder.findRequiredView(source, R.id.visitor, "field 'mVisitor' and method 'visitor'");
    target.mVisitor = finder.castView(view, R.id.visitor, "field 'mVisitor'");
    unbinder.visitorView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap triggers visitor() a
    // single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitor();
      }
    });
    view = finder.findRequiredView(source, R.id.login_show_password, "field 'mIvshowPassword' and method 'showPassword'");
    target.mIvshowPassword = finder.castView(view, R.id.login_show_password, "field 'mIvshowPassword'");
    unbinder.showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    // Views bound only for a method have no activity field, so the unbinder's reference is the
    // only way to clear their listener later.
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'wechat'");
    unbinder.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat();
      }
    });
    view = finder.findRequiredView(source, R.id.login_weibo, "method 'weibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weibo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat_login, "method 'PhotoWechat'");
    unbinder.photoWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhotoWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weibo_login, "method 'PhotoWeibo'");
    unbinder.photoWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhotoWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'forget'");
    unbinder.forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch, "method 'switchDev'");
    unbinder.switchDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchDev();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass of LoginActivity can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a click listener, the state that unbind needs to undo
   * bind.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View visitorView;

    View showPasswordView;

    View wechatView;

    View weiboView;

    View photoWechatView;

    View photoWeiboView;

    View registerView;

    View forgetView;

    View switchDevView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and makes later calls hit the guard above.
      target = null;
    }

    /**
     * Toolbar, welcome and devflag only had fields, so they are just nulled; the nine listener
     * views are detached through the references saved in bind.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mWelcome = null;
      target.mDevflag = null;
      visitorView.setOnClickListener(null);
      target.mVisitor = null;
      showPasswordView.setOnClickListener(null);
      target.mIvshowPassword = null;
      wechatView.setOnClickListener(null);
      weiboView.setOnClickListener(null);
      photoWechatView.setOnClickListener(null);
      photoWeiboView.setOnClickListener(null);
      registerView.setOnClickListener(null);
      forgetView.setOnClickListener(null);
      switchDevView.setOnClickListener(null);
    }
  }
}
