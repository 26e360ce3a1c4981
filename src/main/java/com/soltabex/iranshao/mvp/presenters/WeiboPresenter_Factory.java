/*
 * Supplies WeiboPresenter instances for Dagger injection. Each get() call asks both providers for
 * a usecase and constructs a new presenter, so how long a presenter lives is decided by whoever
 * holds this factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.WeiboLoginUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeiboPresenter_Factory implements Factory<WeiboPresenter> {
  private final Provider<WeiboLoginUsecase> usecaseProvider;

  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public WeiboPresenter_Factory(
      Provider<WeiboLoginUsecase> usecaseProvider,
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public WeiboPresenter get() {
    return new WeiboPresenter(usecaseProvider.get(), userInfoUsecaseProvider.get());
  }

  public static Factory<WeiboPresenter> create(
      Provider<WeiboLoginUsecase> usecaseProvider,
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {
    // Same as calling the constructor, typed as the Factory interface.
    return new WeiboPresenter_Factory(usecaseProvider, userInfoUsecaseProvider);
  }
}
