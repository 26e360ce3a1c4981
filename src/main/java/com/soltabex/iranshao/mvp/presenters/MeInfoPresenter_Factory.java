/*
 * Dagger factory that creates a new MeInfoPresenter on each get(), using the UserInfoUsecase
 * supplied by its provider at that call.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeInfoPresenter_Factory implements Factory<MeInfoPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public MeInfoPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // Active only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public MeInfoPresenter get() {
    return new MeInfoPresenter(usecaseProvider.get());
  }

  public static Factory<MeInfoPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new MeInfoPresenter_Factory(usecaseProvider);
  }
}
