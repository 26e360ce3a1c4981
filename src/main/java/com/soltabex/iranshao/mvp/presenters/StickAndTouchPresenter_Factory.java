/*
 * Builds StickAndTouchPresenter instances by taking a DealImageUseCase from the supplied provider
 * inside each get call, so each get returns a new presenter. The static create method wraps the
 * constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DealImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickAndTouchPresenter_Factory implements Factory<StickAndTouchPresenter> {
  private final Provider<DealImageUseCase> useCaseProvider;

  public StickAndTouchPresenter_Factory(Provider<DealImageUseCase> useCaseProvider) {
    // This null check runs only when Java assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public StickAndTouchPresenter get() {
    return new StickAndTouchPresenter(useCaseProvider.get());
  }

  public static Factory<StickAndTouchPresenter> create(Provider<DealImageUseCase> useCaseProvider) {
    return new StickAndTouchPresenter_Factory(useCaseProvider);
  }
}
