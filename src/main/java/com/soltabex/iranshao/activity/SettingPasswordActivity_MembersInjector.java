/*
 * A Dagger members injector that sets SettingPasswordActivity's presenter field from a provider.
 * create and the constructor store the provider. injectMembers throws on a null activity and then
 * assigns the field. injectPresenter assigns the field from a provider passed in, with no null
 * check on the activity.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SettingPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPasswordActivity_MembersInjector implements MembersInjector<SettingPasswordActivity> {
  private final Provider<SettingPasswordPresenter> presenterProvider;

  public SettingPasswordActivity_MembersInjector(Provider<SettingPasswordPresenter> presenterProvider) {
    // This check applies only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingPasswordActivity> create(
      Provider<SettingPasswordPresenter> presenterProvider) {
    return new SettingPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection; the provider's scope decides whether each injection receives a
    // shared or a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingPasswordActivity instance, Provider<SettingPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
