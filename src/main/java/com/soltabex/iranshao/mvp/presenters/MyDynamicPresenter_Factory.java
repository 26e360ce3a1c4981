/*
 * Dagger factory for MyDynamicPresenter: each get() builds a new presenter around the
 * UserInfoUsecase returned by the provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDynamicPresenter_Factory implements Factory<MyDynamicPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public MyDynamicPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // Enforced only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public MyDynamicPresenter get() {
    return new MyDynamicPresenter(usecaseProvider.get());
  }

  public static Factory<MyDynamicPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new MyDynamicPresenter_Factory(usecaseProvider);
  }
}
