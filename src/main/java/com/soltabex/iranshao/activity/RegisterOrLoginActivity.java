/*
 * Entry screen that sends users to registration, login or the main screen as a visitor, and hides
 * a developer-environment toggle. onCreate binds views, registers for EventBus events, attaches
 * the injected dev-switch and shake presenters and shows or hides the devflag badge. Arrow buttons
 * append digits to stringBuilder; a logo tap checks for an exact sequence and then clears it,
 * while a shake checks for a substring and leaves it. A FinishPageEvent with Come4 297 closes the
 * screen.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerOauthLoginComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevSwitchModule;
import com.soltabex.iranshao.injector.modules.LoginModule;
import com.soltabex.iranshao.lab.shake.ShakePresenter;
import com.soltabex.iranshao.lab.shake.ShakeView;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.RegisterPresenter;
import com.soltabex.iranshao.mvp.views.DevSwitchView;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterOrLoginActivity extends BaseA implements DevSwitchView, ShakeView {
  @Inject RegisterPresenter presenter;
  @Inject DevSwitchPresenter devSwitchPresenter;
  @Inject ShakePresenter shakePresenter;

  @BindView(R.id.devflag) TextView devflag;

  /**
   * Arrow-tap digits since the last logo tap: up 1, left 2, down 3, right 4.
   */
  private StringBuilder stringBuilder;

  /**
   * Falls back to 153 when the launching intent has no come4 extra; regist and login forward the
   * value.
   */
  private int getCome4() {
    return getIntent().getIntExtra("come4", 153);
  }

  @OnClick(R.id.regist) void regist() {
    SensorUtils.track(RegisterOrLoginActivity.this, "app_start_reg");
    Router.toRegisterA(this, getCome4());
  }

  @OnClick(R.id.login) void login() {
    SensorUtils.track(RegisterOrLoginActivity.this, "app_start_login");
    Router.toLoginA(this, getCome4());
  }

  /**
   * Always passes 153 rather than the come4 extra, and finishes so this screen leaves the back
   * stack.
   */
  @OnClick(R.id.visitor) void visitor() {
    Router.toMainA(this, 153);

    SensorUtils.track(getThis(), "app_start_later");
    finish();
  }

  @OnClick(R.id.up) void up() {
    stringBuilder.append("1");
  }

  @OnClick(R.id.down) void down() {
    stringBuilder.append("3");
  }

  @OnClick(R.id.left) void left() {
    stringBuilder.append("2");
  }

  @OnClick(R.id.right) void right() {
    stringBuilder.append("4");
  }

  /**
   * Checking before the reset means each attempt covers only the taps since the previous logo tap.
   */
  @OnClick(R.id.logo) void logo() {
    checkSB(stringBuilder);
    stringBuilder = new StringBuilder();
  }

  private void checkSB(StringBuilder s) {
    // Toggles only for the exact taps up, up, down, down, left, right, left, right; one extra tap
    // makes the length 9 and fails.
    if (s.length() == 8 && "11332424".equals(s.toString())) {
      devSwitchPresenter.toSwitch();
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_or_login);

    ButterKnife.bind(this);
    EventBus.getDefault().register(this);

    // Must exist before any click or shake callback, since those use it without null checks.
    stringBuilder = new StringBuilder();

    devSwitchPresenter.attachView(this);
    shakePresenter.attachView(this);
    shakePresenter.onAttachContext(this);

    devflag.setText(ViewUtils.getEmoji());
    updateDevState();
  }

  private void updateDevState() {
    if (devSwitchPresenter.getDevFlag()) {
      devflag.setVisibility(View.VISIBLE);
    } else {
      devflag.setVisibility(View.GONE);
    }
  }

  @Override protected void setupActivityComponent(AppComponent appComponent) {
    DaggerOauthLoginComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(appComponent)
        .loginModule(new LoginModule())
        .devSwitchModule(new DevSwitchModule())
        .build()
        .inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("RegisterOrLoginActivity");
    MobclickAgent.onResume(this);
    shakePresenter.onResume();
  }

  @Override protected void onPause() {
    shakePresenter.onPause();
    super.onPause();
    MobclickAgent.onPageEnd("RegisterOrLoginActivity");
    MobclickAgent.onPause(this);
  }

  @Override protected void onStart() {
    super.onStart();
    presenter.onStart();
  }

  /**
   * Delivered on the main thread whatever thread posted; RegisterUserInfoA posts 297 from
   * pass2Main and complete, and other codes are ignored here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onFinishEvent(FinishPageEvent event) {
    if (event.Come4 == 297) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Called back after a toggle: true shows the development-environment toast and false the online
   * one, then badge visibility is reread from the presenter rather than taken from state.
   */
  @Override public void show(boolean state) {
    if (state) {
      ToastUtils.show(this, "已切换到 开发 环境");
    } else {
      ToastUtils.show(this, "已切换到 线上 环境");
    }
    updateDevState();
  }

  @Override public void onShake() {
    String ss = stringBuilder.toString();
    // Any buffer holding two right taps in a row qualifies, e.g. left, right, right gives "244". A
    // shake does not clear the buffer, so each later shake toggles again until the next logo tap.
    if (stringBuilder.length() >= 2 && ss.contains("44")) {
      shakePresenter.vibrat();
      devSwitchPresenter.toSwitch();
    }
  }
}
