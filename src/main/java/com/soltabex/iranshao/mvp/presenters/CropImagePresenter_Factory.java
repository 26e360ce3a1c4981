/*
 * Builds CropImagePresenter instances for dependency injection, passing the presenter constructor
 * a DealImageUseCase taken from the provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DealImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropImagePresenter_Factory implements Factory<CropImagePresenter> {
  private final Provider<DealImageUseCase> useCaseProvider;

  public CropImagePresenter_Factory(Provider<DealImageUseCase> useCaseProvider) {  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CropImagePresenter get() {  
    // A fresh use case is requested and a new presenter built on every get call; nothing is cached
    // here.
    CropImagePresenter instance = new CropImagePresenter(useCaseProvider.get());
    return instance;
  }

  public static Factory<CropImagePresenter> create(Provider<DealImageUseCase> useCaseProvider) {  
    return new CropImagePresenter_Factory(useCaseProvider);
  }
}
