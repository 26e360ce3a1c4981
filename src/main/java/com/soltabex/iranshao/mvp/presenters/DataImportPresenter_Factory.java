/*
 * Creates DataImportPresenter instances for dependency injection from a provider of
 * DevicesUsecase.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DevicesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataImportPresenter_Factory implements Factory<DataImportPresenter> {
  private final Provider<DevicesUsecase> usecaseProvider;

  public DataImportPresenter_Factory(Provider<DevicesUsecase> usecaseProvider) {
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override public DataImportPresenter get() {
    // Each get call asks the provider for a use case and wraps it in a new presenter, so instances
    // are never shared through this factory.
    DataImportPresenter instance = new DataImportPresenter(usecaseProvider.get());
    return instance;
  }

  public static Factory<DataImportPresenter> create(Provider<DevicesUsecase> usecaseProvider) {
    return new DataImportPresenter_Factory(usecaseProvider);
  }
}
