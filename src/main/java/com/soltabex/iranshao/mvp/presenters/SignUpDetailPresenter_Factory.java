/*
 * Dagger factory that builds a new SignUpDetailPresenter on each get(), taking a fresh use case
 * from the provider every time.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SignUpDetailUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpDetailPresenter_Factory implements Factory<SignUpDetailPresenter> {
  private final Provider<SignUpDetailUsecase> usecaseProvider;

  public SignUpDetailPresenter_Factory(Provider<SignUpDetailUsecase> usecaseProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later in get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SignUpDetailPresenter get() {  
    return new SignUpDetailPresenter(usecaseProvider.get());
  }

  public static Factory<SignUpDetailPresenter> create(Provider<SignUpDetailUsecase> usecaseProvider) {  
    return new SignUpDetailPresenter_Factory(usecaseProvider);
  }
}
