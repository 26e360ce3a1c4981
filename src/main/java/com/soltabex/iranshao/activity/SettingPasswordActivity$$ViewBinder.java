/*
 * Connects SettingPasswordActivity's views to its code for the ButterKnife runtime. bind looks up
 * the confirm button, the two password fields and the two show-password icons, and stores each in
 * its activity field. Three of these views also receive debouncing click listeners: confirm calls
 * setpassword, and each icon calls its visibility toggle. Only the clickable views are kept in the
 * unbinder. unbind detaches those listeners and nulls all five fields, and it can run only once.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SettingPasswordActivity$$ViewBinder<T extends com.soltabex.iranshao.activity.SettingPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is not in the layout, the lookup fails with an error that quotes this description,
    // naming both the field and the click method.
    view = finder.findRequiredView(source, R.id.btn_password_confirm, "field 'btnPasswordConfirm' and method 'setpassword'");
    target.btnPasswordConfirm = finder.castView(view, R.id.btn_password_confirm, "field 'btnPasswordConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setpassword();
      }
    });
    // The two edit fields receive field bindings only, without click handlers, so the unbinder
    // keeps no reference to them.
    view = finder.findRequiredView(source, R.id.et_setting_password, "field 'etSettingPassword'");
    target.etSettingPassword = finder.castView(view, R.id.et_setting_password, "field 'etSettingPassword'");
    view = finder.findRequiredView(source, R.id.et_setting_again_password, "field 'etSettingAgainPassword'");
    target.etSettingAgainPassword = finder.castView(view, R.id.et_setting_again_password, "field 'etSettingAgainPassword'");
    // This icon toggles the first field's visibility through showPassword.
    view = finder.findRequiredView(source, R.id.reset_show_password, "field 'mIvShowPassword' and method 'showPassword'");
    target.mIvShowPassword = finder.castView(view, R.id.reset_show_password, "field 'mIvShowPassword'");
    unbinder.showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    // This icon toggles the second field's visibility through showPasswordConfirm.
    view = finder.findRequiredView(source, R.id.reset_show_password_confirm, "field 'mIvShowPasswordConfirm' and method 'showPasswordConfirm'");
    target.mIvShowPasswordConfirm = finder.castView(view, R.id.reset_show_password_confirm, "field 'mIvShowPasswordConfirm'");
    unbinder.showPasswordConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPasswordConfirm();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.SettingPasswordActivity> implements Unbinder {
    private T target;

    View confirmView;

    View showPasswordView;

    View showPasswordConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the views held here, while the fields are cleared on the activity
     * passed in.
     */
    protected void unbind(T target) {
      confirmView.setOnClickListener(null);
      target.btnPasswordConfirm = null;
      target.etSettingPassword = null;
      target.etSettingAgainPassword = null;
      showPasswordView.setOnClickListener(null);
      target.mIvShowPassword = null;

      showPasswordConfirmView.setOnClickListener(null);
      target.mIvShowPasswordConfirm = null;
    }
  }
}
