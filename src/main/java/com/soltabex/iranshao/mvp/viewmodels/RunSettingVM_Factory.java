/*
 * Supplies RunSettingVM instances for Dagger injection, building a new view model from the
 * provider's usecase on each get() call.
 */
package com.soltabex.iranshao.mvp.viewmodels;

import com.soltabex.iranshao.RunSettingUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunSettingVM_Factory implements Factory<RunSettingVM> {
  private final Provider<RunSettingUsecase> usecaseProvider;

  public RunSettingVM_Factory(Provider<RunSettingUsecase> usecaseProvider) {
    // Only checked when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public RunSettingVM get() {
    return new RunSettingVM(usecaseProvider.get());
  }

  public static Factory<RunSettingVM> create(Provider<RunSettingUsecase> usecaseProvider) {
    return new RunSettingVM_Factory(usecaseProvider);
  }
}
