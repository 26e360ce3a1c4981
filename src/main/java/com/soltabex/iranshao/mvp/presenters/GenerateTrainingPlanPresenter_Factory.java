package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new GenerateTrainingPlanPresenter for each get() call, pulling a
 * TrainDetailInfoUseCase from the stored provider each time.
 */
public final class GenerateTrainingPlanPresenter_Factory implements Factory<GenerateTrainingPlanPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public GenerateTrainingPlanPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails with a
    // NullPointerException at get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public GenerateTrainingPlanPresenter get() {  
    return new GenerateTrainingPlanPresenter(usecaseProvider.get());
  }

  public static Factory<GenerateTrainingPlanPresenter> create(Provider<TrainDetailInfoUseCase> usecaseProvider) {  
    return new GenerateTrainingPlanPresenter_Factory(usecaseProvider);
  }
}
