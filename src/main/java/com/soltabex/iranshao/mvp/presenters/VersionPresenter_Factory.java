/*
 * Builds VersionPresenter instances by taking a UserInfoUsecase from the provider inside each get
 * call, so each get returns a new presenter. The static create method wraps the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public VersionPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // The null check runs only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public VersionPresenter get() {
    return new VersionPresenter(usecaseProvider.get());
  }

  public static Factory<VersionPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new VersionPresenter_Factory(usecaseProvider);
  }
}
