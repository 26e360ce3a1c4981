/*
 * Supplies CustomPlanDetailPresenter to dependency injection, building a new presenter around a
 * use case from the provider each time get is called.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPlanDetailPresenter_Factory implements Factory<CustomPlanDetailPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public CustomPlanDetailPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // This null check only runs when assertions are enabled, so with them off a null provider
    // surfaces as a NullPointerException in get.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override public CustomPlanDetailPresenter get() {
    CustomPlanDetailPresenter instance = new CustomPlanDetailPresenter(usecaseProvider.get());
    return instance;
  }

  public static Factory<CustomPlanDetailPresenter> create(
      Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new CustomPlanDetailPresenter_Factory(usecaseProvider);
  }
}
