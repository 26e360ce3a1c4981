/*
 * Dagger factory for FeedsPresenter: create keeps the UserInfoUsecase provider, and each get call
 * builds a new presenter from a usecase taken from that provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedsPresenter_Factory implements Factory<FeedsPresenter> {
  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public FeedsPresenter_Factory(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    // The null check runs only with assertions enabled; otherwise a null provider fails when get
    // is first called.
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public FeedsPresenter get() {  
    return new FeedsPresenter(userInfoUsecaseProvider.get());
  }

  public static Factory<FeedsPresenter> create(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    return new FeedsPresenter_Factory(userInfoUsecaseProvider);
  }
}
