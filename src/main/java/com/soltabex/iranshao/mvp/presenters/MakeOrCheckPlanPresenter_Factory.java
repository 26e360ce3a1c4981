/*
 * Dagger factory that builds a new MakeOrCheckPlanPresenter on each get call, passing the use case
 * it takes from the stored provider at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeOrCheckPlanPresenter_Factory implements Factory<MakeOrCheckPlanPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public MakeOrCheckPlanPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // The assert runs only when the JVM has assertions enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public MakeOrCheckPlanPresenter get() {
    return new MakeOrCheckPlanPresenter(usecaseProvider.get());
  }

  public static Factory<MakeOrCheckPlanPresenter> create(
      Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new MakeOrCheckPlanPresenter_Factory(usecaseProvider);
  }
}
