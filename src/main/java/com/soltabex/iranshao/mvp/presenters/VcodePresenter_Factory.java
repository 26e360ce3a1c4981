/*
 * Builds VcodePresenter instances by passing a VCodeUsecase from the provider to the constructor
 * on each get call. The static create method wraps the factory constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.VCodeUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VcodePresenter_Factory implements Factory<VcodePresenter> {
  private final Provider<VCodeUsecase> usecaseProvider;

  public VcodePresenter_Factory(Provider<VCodeUsecase> usecaseProvider) {
    // The null check runs only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public VcodePresenter get() {
    return new VcodePresenter(usecaseProvider.get());
  }

  public static Factory<VcodePresenter> create(Provider<VCodeUsecase> usecaseProvider) {
    return new VcodePresenter_Factory(usecaseProvider);
  }
}
