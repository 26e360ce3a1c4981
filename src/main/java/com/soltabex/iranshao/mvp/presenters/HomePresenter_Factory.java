package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.HomeUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new HomePresenter on each get() call from a HomeUsecase that the stored provider
 * supplies. The static create is the way to build the factory itself.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeUsecase> usecaseProvider;

  public HomePresenter_Factory(Provider<HomeUsecase> usecaseProvider) {  
    // The assert is skipped when assertions are disabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public HomePresenter get() {  
    return new HomePresenter(usecaseProvider.get());
  }

  public static Factory<HomePresenter> create(Provider<HomeUsecase> usecaseProvider) {  
    return new HomePresenter_Factory(usecaseProvider);
  }
}
