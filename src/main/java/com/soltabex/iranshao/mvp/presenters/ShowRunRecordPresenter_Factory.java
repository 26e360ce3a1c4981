/*
 * Builds ShowRunRecordPresenter instances for Dagger. The factory keeps a Provider of
 * NewRunUsecase and asks it for a use case on each get call.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewRunUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRunRecordPresenter_Factory implements Factory<ShowRunRecordPresenter> {
  private final Provider<NewRunUsecase> usecaseProvider;

  public ShowRunRecordPresenter_Factory(Provider<NewRunUsecase> usecaseProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public ShowRunRecordPresenter get() {
    // Each call builds a separate presenter.
    return new ShowRunRecordPresenter(usecaseProvider.get());
  }

  public static Factory<ShowRunRecordPresenter> create(Provider<NewRunUsecase> usecaseProvider) {
    return new ShowRunRecordPresenter_Factory(usecaseProvider);
  }
}
