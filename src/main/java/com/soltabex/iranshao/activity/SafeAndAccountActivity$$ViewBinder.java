/*
 * Connects SafeAndAccountActivity's view fields and click handlers to its inflated layout. bind
 * looks up each required view by id through the Finder and casts it into the matching target
 * field. For the three clickable rows it installs a debouncing listener that forwards to
 * target.onClick. Those row views are kept in an InnerUnbinder so that a later unbind can null the
 * fields and detach the listeners; unbind may be called only once per bind.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SafeAndAccountActivity$$ViewBinder<T extends SafeAndAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the given description, if the id is absent from source, so
    // every id listed here must exist in the layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_safe_phoneNumber, "field 'tvSafePhoneNumber'");
    target.tvSafePhoneNumber = finder.castView(view, R.id.tv_safe_phoneNumber, "field 'tvSafePhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_safe_email, "field 'tvSafeEmail'");
    target.tvSafeEmail = finder.castView(view, R.id.tv_safe_email, "field 'tvSafeEmail'");
    view = finder.findRequiredView(source, R.id.tv_password_set, "field 'tvPasswordSet'");
    target.tvPasswordSet = finder.castView(view, R.id.tv_password_set, "field 'tvPasswordSet'");
    view = finder.findRequiredView(source, R.id.view_switch_weibo, "field 'SwitchWeibo'");
    target.SwitchWeibo = finder.castView(view, R.id.view_switch_weibo, "field 'SwitchWeibo'");
    view = finder.findRequiredView(source, R.id.view_switch_wechat, "field 'SwitchWeChat'");
    target.SwitchWeChat = finder.castView(view, R.id.view_switch_wechat, "field 'SwitchWeChat'");
    view = finder.findRequiredView(source, R.id.tv_name_wechat, "field 'tvNameWechat'");
    target.tvNameWechat = finder.castView(view, R.id.tv_name_wechat, "field 'tvNameWechat'");
    view = finder.findRequiredView(source, R.id.tv_name_weibo, "field 'tvNameWeibo'");
    target.tvNameWeibo = finder.castView(view, R.id.tv_name_weibo, "field 'tvNameWeibo'");
    view = finder.findRequiredView(source, R.id.tv_password_state, "field 'tvPasswordState'");
    target.tvPasswordState = finder.castView(view, R.id.tv_password_state, "field 'tvPasswordState'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    // The clickable rows are not stored on the target; each is remembered in the unbinder so
    // unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.rl_safe_phonenumber, "method 'onClick'");
    unbinder.rlSafePhonenumberView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_email, "method 'onClick'");
    unbinder.rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account_password, "method 'onClick'");
    unbinder.rlAccountPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the three row views, which is everything needed to undo what bind set up.
   */
  protected static class InnerUnbinder<T extends SafeAndAccountActivity> implements Unbinder {
    private T target;

    View rlSafePhonenumberView;

    View rlEmailView;

    View rlAccountPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvSafePhoneNumber = null;
      target.tvSafeEmail = null;
      target.tvPasswordSet = null;
      target.SwitchWeibo = null;
      target.SwitchWeChat = null;
      target.tvNameWechat = null;
      target.tvNameWeibo = null;
      target.tvPasswordState = null;
      target.mLlContent = null;

      // These row views are set by bind before it returns this unbinder, so they are non-null
      // whenever unbind runs.
      rlSafePhonenumberView.setOnClickListener(null);
      rlEmailView.setOnClickListener(null);
      rlAccountPasswordView.setOnClickListener(null);
    }
  }
}
