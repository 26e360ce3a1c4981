/*
 * Builds SettingPushStatusPesenter instances for Dagger. The factory keeps a Provider of
 * DevicesUsecase and asks it for a use case each time get is called.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DevicesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPushStatusPesenter_Factory implements Factory<SettingPushStatusPesenter> {
  private final Provider<DevicesUsecase> usecaseProvider;

  public SettingPushStatusPesenter_Factory(Provider<DevicesUsecase> usecaseProvider) {
    // This guard runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SettingPushStatusPesenter get() {
    // Every call returns a new presenter.
    return new SettingPushStatusPesenter(usecaseProvider.get());
  }

  public static Factory<SettingPushStatusPesenter> create(
      Provider<DevicesUsecase> usecaseProvider) {
    return new SettingPushStatusPesenter_Factory(usecaseProvider);
  }
}
