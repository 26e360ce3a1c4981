package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SettingPhoneNumberPresenter to Dagger. create wraps a UserInfoUsecase provider, and
 * each get call takes a use case from it and builds a new presenter.
 */
public final class SettingPhoneNumberPresenter_Factory implements Factory<SettingPhoneNumberPresenter> {
  private final Provider<UserInfoUsecase> usercaseProvider;

  public SettingPhoneNumberPresenter_Factory(Provider<UserInfoUsecase> usercaseProvider) {  
    // This check runs only when JVM assertions are enabled. Otherwise a null provider fails at the
    // first get.
    assert usercaseProvider != null;
    this.usercaseProvider = usercaseProvider;
  }

  @Override
  public SettingPhoneNumberPresenter get() {  
    return new SettingPhoneNumberPresenter(usercaseProvider.get());
  }

  public static Factory<SettingPhoneNumberPresenter> create(Provider<UserInfoUsecase> usercaseProvider) {  
    return new SettingPhoneNumberPresenter_Factory(usercaseProvider);
  }
}
