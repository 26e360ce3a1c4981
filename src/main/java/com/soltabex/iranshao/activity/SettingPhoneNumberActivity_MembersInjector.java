/*
 * Dagger members injector that fills SettingPhoneNumberActivity's presenter field from a Provider.
 * injectMembers rejects a null activity with NullPointerException, then assigns whatever the
 * provider returns for that call. The static injectPresenter performs the same assignment without
 * the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SettingPhoneNumberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPhoneNumberActivity_MembersInjector
    implements MembersInjector<SettingPhoneNumberActivity> {
  private final Provider<SettingPhoneNumberPresenter> presenterProvider;

  public SettingPhoneNumberActivity_MembersInjector(
      Provider<SettingPhoneNumberPresenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider fails
    // later, on first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingPhoneNumberActivity> create(
      Provider<SettingPhoneNumberPresenter> presenterProvider) {
    return new SettingPhoneNumberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingPhoneNumberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingPhoneNumberActivity instance, Provider<SettingPhoneNumberPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
