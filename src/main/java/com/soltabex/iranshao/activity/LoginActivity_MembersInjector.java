/*
 * Fills the six presenter fields of a LoginActivity from providers. The constructor, usually
 * reached through create, stores one Provider per field. injectMembers then calls get on each
 * provider and assigns the result to the matching field, so one call sets all six fields. The
 * static inject methods each set a single field from a provider passed in, and need no instance of
 * this class.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.LoginPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again;
   * whether the same presenter comes back is up to the provider.
   */
  private final Provider<WechatPresenter> wechatPresenterProvider;

  private final Provider<WeiboPresenter> weiboPresenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  private final Provider<JpushPresenter> jPushresenterProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<DevSwitchPresenter> devSwitchPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<WechatPresenter> wechatPresenterProvider,
      Provider<WeiboPresenter> weiboPresenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<JpushPresenter> jPushresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<DevSwitchPresenter> devSwitchPresenterProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and it fails with a NullPointerException when injectMembers calls get on it.
    assert wechatPresenterProvider != null;
    this.wechatPresenterProvider = wechatPresenterProvider;
    assert weiboPresenterProvider != null;
    this.weiboPresenterProvider = weiboPresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert jPushresenterProvider != null;
    this.jPushresenterProvider = jPushresenterProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert devSwitchPresenterProvider != null;
    this.devSwitchPresenterProvider = devSwitchPresenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, passing the arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<LoginActivity> create(
        Provider<WechatPresenter> wechatPresenterProvider,
        Provider<WeiboPresenter> weiboPresenterProvider,
        Provider<UserPresenter> userPresenterProvider,
        Provider<JpushPresenter> jPushresenterProvider,
        Provider<LoginPresenter> loginPresenterProvider,
        Provider<DevSwitchPresenter> devSwitchPresenterProvider) {
    return new LoginActivity_MembersInjector(
        wechatPresenterProvider,
        weiboPresenterProvider,
        userPresenterProvider,
        jPushresenterProvider,
        loginPresenterProvider,
        devSwitchPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before any provider is called, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order: wechat, weibo, user, jpush, login, dev switch. If a
    // provider throws, the fields after it keep their earlier values.
    instance.wechatPresenter = wechatPresenterProvider.get();
    instance.weiboPresenter = weiboPresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.jPushresenter = jPushresenterProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
    instance.devSwitchPresenter = devSwitchPresenterProvider.get();
  }

  /**
   * Sets one field only and has no null check. With a null instance, Java still runs the
   * provider's get before the field write throws a NullPointerException.
   */
  public static void injectWechatPresenter(
      LoginActivity instance, Provider<WechatPresenter> wechatPresenterProvider) {
    instance.wechatPresenter = wechatPresenterProvider.get();
  }

  public static void injectWeiboPresenter(
      LoginActivity instance, Provider<WeiboPresenter> weiboPresenterProvider) {
    instance.weiboPresenter = weiboPresenterProvider.get();
  }

  public static void injectUserPresenter(
      LoginActivity instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectJPushresenter(
      LoginActivity instance, Provider<JpushPresenter> jPushresenterProvider) {
    instance.jPushresenter = jPushresenterProvider.get();
  }

  public static void injectLoginPresenter(
      LoginActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectDevSwitchPresenter(
      LoginActivity instance, Provider<DevSwitchPresenter> devSwitchPresenterProvider) {
    instance.devSwitchPresenter = devSwitchPresenterProvider.get();
  }
}
