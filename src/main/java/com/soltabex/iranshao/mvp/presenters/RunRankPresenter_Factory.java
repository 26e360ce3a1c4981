/*
 * Dagger Factory that creates a fresh RunRankPresenter on each get(), taking the RunRankUsecase
 * from the provider at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.RunRankUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunRankPresenter_Factory implements Factory<RunRankPresenter> {
  private final Provider<RunRankUsecase> usecaseProvider;

  public RunRankPresenter_Factory(Provider<RunRankUsecase> usecaseProvider) {  
    // The assert only runs when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public RunRankPresenter get() {    
    return new RunRankPresenter(usecaseProvider.get());  }

  public static Factory<RunRankPresenter> create(Provider<RunRankUsecase> usecaseProvider) {    
    return new RunRankPresenter_Factory(usecaseProvider);
  }
}
