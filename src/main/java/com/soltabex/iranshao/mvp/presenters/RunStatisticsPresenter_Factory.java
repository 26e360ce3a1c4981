/*
 * Creates RunStatisticsPresenter objects on demand and resolves a RunStatisticUsecase from its
 * Provider each time get is called.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.RunStatisticUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunStatisticsPresenter_Factory implements Factory<RunStatisticsPresenter> {
  private final Provider<RunStatisticUsecase> usecaseProvider;

  public RunStatisticsPresenter_Factory(Provider<RunStatisticUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  /**
   * Whether successive presenters share one usecase depends on the provider's scope, not on this
   * class.
   */
  @Override
  public RunStatisticsPresenter get() {  
    return new RunStatisticsPresenter(usecaseProvider.get());
  }

  public static Factory<RunStatisticsPresenter> create(Provider<RunStatisticUsecase> usecaseProvider) {  
    return new RunStatisticsPresenter_Factory(usecaseProvider);
  }
}
