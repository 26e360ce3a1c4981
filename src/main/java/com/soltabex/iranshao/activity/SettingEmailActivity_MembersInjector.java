/*
 * A Dagger members injector that fills SettingEmailActivity's presenter field from a provider. The
 * constructor or create stores the provider. injectMembers rejects a null activity and then
 * assigns the field. injectPresenter performs the same assignment for a provider passed in,
 * without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SettingEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingEmailActivity_MembersInjector implements MembersInjector<SettingEmailActivity> {
  private final Provider<SettingEmailPresenter> presenterProvider;

  public SettingEmailActivity_MembersInjector(Provider<SettingEmailPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted and
    // fails at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingEmailActivity> create(
      Provider<SettingEmailPresenter> presenterProvider) {
    return new SettingEmailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingEmailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection; whether that yields a new presenter depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingEmailActivity instance, Provider<SettingEmailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
