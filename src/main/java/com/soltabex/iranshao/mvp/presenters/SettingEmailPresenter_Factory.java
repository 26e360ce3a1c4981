/*
 * Supplies SettingEmailPresenter to Dagger. create wraps a UserInfoUsecase provider, and each get
 * call takes a use case from that provider and constructs a new presenter with it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingEmailPresenter_Factory implements Factory<SettingEmailPresenter> {
  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public SettingEmailPresenter_Factory(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    // This check runs only when JVM assertions are enabled. Otherwise a null provider fails with
    // NullPointerException at the first get.
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public SettingEmailPresenter get() {  
    return new SettingEmailPresenter(userInfoUsecaseProvider.get());
  }

  public static Factory<SettingEmailPresenter> create(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    return new SettingEmailPresenter_Factory(userInfoUsecaseProvider);
  }
}
