/*
 * Dagger factory that creates a new SignUpPresenter on every get(), passing it the use case
 * obtained from the provider at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SignUpUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<SignUpUsecase> usecaseProvider;

  public SignUpPresenter_Factory(Provider<SignUpUsecase> usecaseProvider) {  
    // Only evaluated when assertions are enabled in the JVM.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SignUpPresenter get() {  
    return new SignUpPresenter(usecaseProvider.get());
  }

  public static Factory<SignUpPresenter> create(Provider<SignUpUsecase> usecaseProvider) {  
    return new SignUpPresenter_Factory(usecaseProvider);
  }
}
