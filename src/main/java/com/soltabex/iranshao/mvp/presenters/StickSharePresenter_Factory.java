/*
 * Builds StickSharePresenter instances by taking a TrainDetailInfoUseCase from the provider inside
 * each get call, so each presenter gets whatever that provider returns at that moment. The static
 * create method wraps the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickSharePresenter_Factory implements Factory<StickSharePresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public StickSharePresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // Runs only with Java assertions enabled, so a null provider otherwise fails later in get.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public StickSharePresenter get() {
    return new StickSharePresenter(usecaseProvider.get());
  }

  public static Factory<StickSharePresenter> create(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new StickSharePresenter_Factory(usecaseProvider);
  }
}
