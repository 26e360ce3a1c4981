/*
 * Fills SettingActivity's three injected presenter fields from providers passed in at
 * construction. `injectMembers` sets all three fields, while each static `inject` method sets only
 * one, from a provider given at the call. The constructor's asserts check the providers only when
 * Java assertions are enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DevSwitchPresenter> devSwitchPresenterProvider;

  private final Provider<VersionPresenter> versionPresenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public SettingActivity_MembersInjector(
      Provider<DevSwitchPresenter> devSwitchPresenterProvider,
      Provider<VersionPresenter> versionPresenterProvider,
      Provider<UserPresenter> userPresenterProvider) {
    assert devSwitchPresenterProvider != null;
    this.devSwitchPresenterProvider = devSwitchPresenterProvider;
    assert versionPresenterProvider != null;
    this.versionPresenterProvider = versionPresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  /**
   * A factory that gives the same result as the constructor, for code that expects a static
   * creation method.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<DevSwitchPresenter> devSwitchPresenterProvider,
      Provider<VersionPresenter> versionPresenterProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new SettingActivity_MembersInjector(
        devSwitchPresenterProvider, versionPresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null instance is rejected before any provider is called, so no presenter is obtained for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider's `get` returns. Whether that is a shared or a new
    // presenter is decided by the provider, not here.
    instance.devSwitchPresenter = devSwitchPresenterProvider.get();
    instance.versionPresenter = versionPresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Sets just `devSwitchPresenter`, leaving the other two fields as they are.
   */
  public static void injectDevSwitchPresenter(SettingActivity instance,
      Provider<DevSwitchPresenter> devSwitchPresenterProvider) {
    instance.devSwitchPresenter = devSwitchPresenterProvider.get();
  }

  public static void injectVersionPresenter(SettingActivity instance,
      Provider<VersionPresenter> versionPresenterProvider) {
    instance.versionPresenter = versionPresenterProvider.get();
  }

  public static void injectUserPresenter(SettingActivity instance,
      Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }
}
