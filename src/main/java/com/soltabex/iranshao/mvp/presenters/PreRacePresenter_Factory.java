/*
 * Supplies PreRacePresenter instances to Dagger: each get call obtains a PreRaceUseCases from the
 * stored provider and builds a presenter with it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.PreRaceUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreRacePresenter_Factory implements Factory<PreRacePresenter> {
  private final Provider<PreRaceUseCases> usecaseProvider;

  public PreRacePresenter_Factory(Provider<PreRaceUseCases> usecaseProvider) {
    // This check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public PreRacePresenter get() {
    return new PreRacePresenter(usecaseProvider.get());
  }

  public static Factory<PreRacePresenter> create(Provider<PreRaceUseCases> usecaseProvider) {
    return new PreRacePresenter_Factory(usecaseProvider);
  }
}
