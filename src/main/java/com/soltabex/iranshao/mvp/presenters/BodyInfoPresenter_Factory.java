/*
 * Dagger factory that builds a BodyInfoPresenter; each get() asks the provider for a use case and
 * constructs a new presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BodyInfoPresenter_Factory implements Factory<BodyInfoPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public BodyInfoPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
    // Checked only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public BodyInfoPresenter get() {
    return new BodyInfoPresenter(usecaseProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<BodyInfoPresenter> create(
      Provider<TrainDetailInfoUseCase> usecaseProvider) {
    return new BodyInfoPresenter_Factory(usecaseProvider);
  }
}
