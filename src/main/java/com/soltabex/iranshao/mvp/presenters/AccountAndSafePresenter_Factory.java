/*
 * Dagger factory that builds a new AccountAndSafePresenter on each get, asking the stored provider
 * for a UserInfoUsecase at that moment. create is a static shortcut to the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAndSafePresenter_Factory implements Factory<AccountAndSafePresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public AccountAndSafePresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and get fails
    // with a NullPointerException.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public AccountAndSafePresenter get() {
    return new AccountAndSafePresenter(usecaseProvider.get());
  }

  public static Factory<AccountAndSafePresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new AccountAndSafePresenter_Factory(usecaseProvider);
  }
}
