/*
 * Dagger factory for MakePlanHeartPresenter: create wraps a use case provider, and each get call
 * builds a new presenter with a use case fetched from that provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakePlanHeartPresenter_Factory implements Factory<MakePlanHeartPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public MakePlanHeartPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first get
    // call.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public MakePlanHeartPresenter get() {
    return new MakePlanHeartPresenter(usecaseProvider.get());
  }

  public static Factory<MakePlanHeartPresenter> create(
      Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new MakePlanHeartPresenter_Factory(usecaseProvider);
  }
}
