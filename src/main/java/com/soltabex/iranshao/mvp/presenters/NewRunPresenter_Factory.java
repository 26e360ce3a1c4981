/*
 * Dagger factory for NewRunPresenter: get() pulls one NewRunUsecase and one UserInfoUsecase from
 * their providers and passes them, in constructor order, to a new presenter on every call.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRunPresenter_Factory implements Factory<NewRunPresenter> {
  private final Provider<NewRunUsecase> usecaseProvider;
  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public NewRunPresenter_Factory(Provider<NewRunUsecase> usecaseProvider,
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public NewRunPresenter get() {
    // Argument order must match the constructor, which takes the run use case first and the
    // user-info use case second.
    return new NewRunPresenter(usecaseProvider.get(), userInfoUsecaseProvider.get());
  }

  public static Factory<NewRunPresenter> create(Provider<NewRunUsecase> usecaseProvider,
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {
    return new NewRunPresenter_Factory(usecaseProvider, userInfoUsecaseProvider);
  }
}
