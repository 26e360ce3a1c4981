/*
 * Makes a new FirstSetupPresenter on every get() call, passing it whatever FirstSetupUsecase the
 * stored provider returns at that moment; create() does the same as calling the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.FirstSetupUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstSetupPresenter_Factory implements Factory<FirstSetupPresenter> {
  private final Provider<FirstSetupUsecase> usecaseProvider;

  public FirstSetupPresenter_Factory(Provider<FirstSetupUsecase> usecaseProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails at
    // the first get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public FirstSetupPresenter get() {
    return new FirstSetupPresenter(usecaseProvider.get());
  }

  public static Factory<FirstSetupPresenter> create(Provider<FirstSetupUsecase> usecaseProvider) {
    return new FirstSetupPresenter_Factory(usecaseProvider);
  }
}
