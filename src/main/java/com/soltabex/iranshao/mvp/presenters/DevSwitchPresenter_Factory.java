/*
 * Creates DevSwitchPresenter instances for dependency injection from a provider of
 * DevSwitchUsecase.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DevSwitchUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevSwitchPresenter_Factory implements Factory<DevSwitchPresenter> {
  private final Provider<DevSwitchUsecase> usecaseProvider;

  public DevSwitchPresenter_Factory(Provider<DevSwitchUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public DevSwitchPresenter get() {  
    // The provider is queried again on each get, and a new presenter is returned every time rather
    // than a cached one.
    DevSwitchPresenter instance = new DevSwitchPresenter(usecaseProvider.get());
    return instance;
  }

  public static Factory<DevSwitchPresenter> create(Provider<DevSwitchUsecase> usecaseProvider) {  
    return new DevSwitchPresenter_Factory(usecaseProvider);
  }
}
