/*
 * Builds UserPresenter instances by passing a UserInfoUsecase from the provider to the constructor
 * on each get call. The static create method wraps the factory constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public UserPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // The null check runs only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public UserPresenter get() {
    return new UserPresenter(usecaseProvider.get());
  }

  public static Factory<UserPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new UserPresenter_Factory(usecaseProvider);
  }
}
