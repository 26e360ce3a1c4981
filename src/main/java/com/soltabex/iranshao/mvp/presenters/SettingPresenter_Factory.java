/*
 * Builds SettingPresenter instances for Dagger. The factory keeps a Provider of UserInfoUsecase,
 * and each get call asks that provider for a use case and hands it to a new presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public SettingPresenter_Factory(Provider<UserInfoUsecase> userInfoUsecaseProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public SettingPresenter get() {
    // Every call builds a new presenter.
    return new SettingPresenter(userInfoUsecaseProvider.get());
  }

  public static Factory<SettingPresenter> create(
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {
    return new SettingPresenter_Factory(userInfoUsecaseProvider);
  }
}
