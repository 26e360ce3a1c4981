/*
 * Builds CountryCityPresenter instances for dependency injection, asking the provider for a use
 * case on each get call so every call returns a new presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.CountryCityUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCityPresenter_Factory implements Factory<CountryCityPresenter> {
  private final Provider<CountryCityUsecase> usecaseProvider;

  public CountryCityPresenter_Factory(Provider<CountryCityUsecase> usecaseProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider throws a
    // NullPointerException later in get.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public CountryCityPresenter get() {  
    CountryCityPresenter instance = new CountryCityPresenter(usecaseProvider.get());
    return instance;
  }

  public static Factory<CountryCityPresenter> create(Provider<CountryCityUsecase> usecaseProvider) {  
    return new CountryCityPresenter_Factory(usecaseProvider);
  }
}
