/*
 * Builds MakeTrainingTargetPresenter instances for Dagger: get() takes a TrainDetailInfoUseCase
 * from the provider and passes it to the presenter's @Inject constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeTrainingTargetPresenter_Factory implements Factory<MakeTrainingTargetPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public MakeTrainingTargetPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // Only checked when JVM assertions are enabled. Otherwise a null provider fails later, in
    // get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public MakeTrainingTargetPresenter get() {
    // Every call constructs a new presenter with whatever use case the provider returns at that
    // moment.
    return new MakeTrainingTargetPresenter(usecaseProvider.get());
  }

  public static Factory<MakeTrainingTargetPresenter> create(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new MakeTrainingTargetPresenter_Factory(usecaseProvider);
  }
}
