/*
 * Builds SharePresenter instances for Dagger. The factory keeps a Provider of
 * TrainDetailInfoUseCase and asks it for a use case on each get call.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<TrainDetailInfoUseCase> useCaseProvider;

  public SharePresenter_Factory(Provider<TrainDetailInfoUseCase> useCaseProvider) {
    // This check is active only when JVM assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SharePresenter get() {
    // Each call makes a separate presenter instance.
    return new SharePresenter(useCaseProvider.get());
  }

  public static Factory<SharePresenter> create(Provider<TrainDetailInfoUseCase> useCaseProvider) {
    return new SharePresenter_Factory(useCaseProvider);
  }
}
