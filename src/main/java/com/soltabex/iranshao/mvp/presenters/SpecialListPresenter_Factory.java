/*
 * Supplies SpecialListPresenter instances through Dagger's Factory interface: each get call builds
 * a new presenter around a use case taken from the stored provider, and create wraps the
 * constructor for callers that hold only the provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SpecialDetailUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialListPresenter_Factory implements Factory<SpecialListPresenter> {
  private final Provider<SpecialDetailUsecase> usecaseProvider;

  public SpecialListPresenter_Factory(Provider<SpecialDetailUsecase> usecaseProvider) {
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SpecialListPresenter get() {
    return new SpecialListPresenter(usecaseProvider.get());
  }

  public static Factory<SpecialListPresenter> create(
      Provider<SpecialDetailUsecase> usecaseProvider) {
    return new SpecialListPresenter_Factory(usecaseProvider);
  }
}
