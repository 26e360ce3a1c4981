/*
 * Connects a SettingActivity to the views of its settings screen. `bind` looks up each required
 * view in `source` by id and stores three of them in the activity's fields. It also attaches click
 * listeners that call the activity's handler methods, and records every clickable view in an
 * `InnerUnbinder`. A later `unbind` call on that object uses those records to detach the listeners
 * and clear the fields. Each binding can be released once; a second `unbind` throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.notifyNewFeature, "field 'mNotifyNewFeature'");
    target.mNotifyNewFeature = finder.castView(view, R.id.notifyNewFeature, "field 'mNotifyNewFeature'");
    // This view backs both a field and a click handler. It is cast into `mRlSettingLoginOut` and
    // also kept in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.rl_setting_login_out, "field 'mRlSettingLoginOut' and method 'toRegisterOrLoginA'");
    target.mRlSettingLoginOut = finder.castView(view, R.id.rl_setting_login_out, "field 'mRlSettingLoginOut'");
    unbinder.loginOutView = view;
    // `DebouncingOnClickListener` drops a second click that arrives before the first one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegisterOrLoginA();
      }
    });
    view = finder.findRequiredView(source, R.id.versionname, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionname, "field 'versionName'");
    // Views bound only to a method are not stored on the activity. The unbinder's reference is the
    // only way `unbind` can reach them to clear their listeners.
    view = finder.findRequiredView(source, R.id.rl_setting_personal_info, "method 'toPersonalInfo'");
    unbinder.personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPersonalInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_body_info, "method 'toBodyInfoA'");
    unbinder.bodyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBodyInfoA();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_seeting_account_and_safe, "method 'toAccountSafe'");
    unbinder.accountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAccountSafe();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_push_info, "method 'toPushInfo'");
    unbinder.pushInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPushInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_data_import, "method 'toDataImport'");
    unbinder.dataImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDataImport();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_callback, "method 'toCallBackA'");
    unbinder.callbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCallBackA();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_check_version, "method 'checkVersion'");
    unbinder.checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_invite, "method 'invite'");
    unbinder.inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invite();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_about_us, "method 'toAboutUsA'");
    unbinder.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutUsA();
      }
    });
    view = finder.findRequiredView(source, R.id.SignUpInfo, "method 'signupInfo'");
    unbinder.signUpInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signupInfo();
      }
    });
    // The returned unbinder is the caller's only handle for releasing these listeners and field
    // references.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can supply its own `InnerUnbinder` subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener in `bind`. Its fields are filled in
   * by `bind` before it is returned.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View personalInfoView;

    View signUpInfoView;

    View bodyInfoView;

    View accountSafeView;

    View pushInfoView;

    View dataImportView;

    View inviteView;

    View callbackView;

    View aboutUsView;

    View checkVersionView;

    View loginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so a repeated call fails instead of
      // touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the work marks the binding as released and drops the reference
      // to the activity.
      target = null;
    }

    /**
     * `mNotifyNewFeature` and `versionName` never got a listener, so they are only nulled. Every
     * recorded view has its listener set to null, which stops clicks reaching the old activity.
     */
    protected void unbind(T target) {
      target.mNotifyNewFeature = null;
      loginOutView.setOnClickListener(null);
      target.mRlSettingLoginOut = null;
      target.versionName = null;
      personalInfoView.setOnClickListener(null);
      bodyInfoView.setOnClickListener(null);
      accountSafeView.setOnClickListener(null);
      pushInfoView.setOnClickListener(null);
      dataImportView.setOnClickListener(null);
      callbackView.setOnClickListener(null);
      checkVersionView.setOnClickListener(null);
      inviteView.setOnClickListener(null);
      aboutUsView.setOnClickListener(null);
      signUpInfoView.setOnClickListener(null);
    }
  }
}
