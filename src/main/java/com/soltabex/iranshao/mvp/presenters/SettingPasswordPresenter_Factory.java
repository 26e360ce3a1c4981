/*
 * Supplies SettingPasswordPresenter to Dagger. create wraps a UserInfoUsecase provider, and each
 * get call takes a use case from that provider and passes it to a newly constructed presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPasswordPresenter_Factory implements Factory<SettingPasswordPresenter> {
  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public SettingPasswordPresenter_Factory(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    // This check runs only when JVM assertions are enabled. Otherwise a null provider fails with
    // NullPointerException at the first get.
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public SettingPasswordPresenter get() {  
    return new SettingPasswordPresenter(userInfoUsecaseProvider.get());
  }

  public static Factory<SettingPasswordPresenter> create(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    return new SettingPasswordPresenter_Factory(userInfoUsecaseProvider);
  }
}
