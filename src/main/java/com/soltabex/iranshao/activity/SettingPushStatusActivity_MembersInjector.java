/*
 * Dagger members injector that fills SettingPushStatusActivity's presenter field from a Provider.
 * injectMembers rejects a null activity with NullPointerException, then assigns the provider's
 * current value. The static injectPresenter does the same assignment without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SettingPushStatusPesenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPushStatusActivity_MembersInjector
    implements MembersInjector<SettingPushStatusActivity> {
  private final Provider<SettingPushStatusPesenter> presenterProvider;

  public SettingPushStatusActivity_MembersInjector(
      Provider<SettingPushStatusPesenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails on first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingPushStatusActivity> create(
      Provider<SettingPushStatusPesenter> presenterProvider) {
    return new SettingPushStatusActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingPushStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingPushStatusActivity instance, Provider<SettingPushStatusPesenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
