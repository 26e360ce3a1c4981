/*
 * Builds RunRecordShowPresenter instances for injection, taking a NewRunUsecase from the Provider
 * at each get call rather than at construction.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewRunUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunRecordShowPresenter_Factory implements Factory<RunRecordShowPresenter> {
  private final Provider<NewRunUsecase> usecaseProvider;

  public RunRecordShowPresenter_Factory(Provider<NewRunUsecase> usecaseProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and throws NullPointerException in get.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public RunRecordShowPresenter get() {  
    return new RunRecordShowPresenter(usecaseProvider.get());
  }

  public static Factory<RunRecordShowPresenter> create(Provider<NewRunUsecase> usecaseProvider) {  
    return new RunRecordShowPresenter_Factory(usecaseProvider);
  }
}
