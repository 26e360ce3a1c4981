/*
 * Provides DetailTopicPresenter to dependency injection, constructing each one around a
 * TrainDetailInfoUseCase obtained from the provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailTopicPresenter_Factory implements Factory<DetailTopicPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public DetailTopicPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public DetailTopicPresenter get() {  
    // No instance is kept; every get call yields a new presenter with a use case freshly requested
    // from the provider.
    DetailTopicPresenter instance = new DetailTopicPresenter(usecaseProvider.get());
    return instance;
  }

  public static Factory<DetailTopicPresenter> create(
      Provider<TrainDetailInfoUseCase> usecaseProvider) {  
    return new DetailTopicPresenter_Factory(usecaseProvider);
  }
}
