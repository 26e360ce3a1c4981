/*
 * Builds TopicListPresenter instances by taking a TrainDetailInfoUseCase from the provider inside
 * each get call, so each get creates a new presenter. The static create method wraps the
 * constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicListPresenter_Factory implements Factory<TopicListPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public TopicListPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // The null check runs only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public TopicListPresenter get() {
    return new TopicListPresenter(usecaseProvider.get());
  }

  public static Factory<TopicListPresenter> create(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new TopicListPresenter_Factory(usecaseProvider);
  }
}
