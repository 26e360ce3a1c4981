package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PlanPresenter on every get(), pulling a TrainDetailInfoUseCase from the provider
 * each time.
 */
public final class PlanPresenter_Factory implements Factory<PlanPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public PlanPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // This null check runs only when assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public PlanPresenter get() {
    return new PlanPresenter(usecaseProvider.get());
  }

  public static Factory<PlanPresenter> create(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new PlanPresenter_Factory(usecaseProvider);
  }
}
