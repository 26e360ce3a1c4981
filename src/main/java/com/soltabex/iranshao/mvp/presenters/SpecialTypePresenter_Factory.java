/*
 * Creates SpecialTypePresenter instances through Dagger's Factory interface, building a new
 * presenter on each get call from a use case the stored provider supplies; create is a static way
 * to obtain the factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SpecialTypeUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTypePresenter_Factory implements Factory<SpecialTypePresenter> {
  private final Provider<SpecialTypeUsecase> usecaseProvider;

  public SpecialTypePresenter_Factory(Provider<SpecialTypeUsecase> usecaseProvider) {
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SpecialTypePresenter get() {
    return new SpecialTypePresenter(usecaseProvider.get());
  }

  public static Factory<SpecialTypePresenter> create(Provider<SpecialTypeUsecase> usecaseProvider) {
    return new SpecialTypePresenter_Factory(usecaseProvider);
  }
}
