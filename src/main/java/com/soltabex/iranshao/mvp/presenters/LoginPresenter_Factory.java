package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.LoginUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new LoginPresenter on each get() call from a LoginUsecase that the stored provider
 * supplies.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUsecase> usecaseProvider;

  public LoginPresenter_Factory(Provider<LoginUsecase> usecaseProvider) {  
    // The assert is skipped unless assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public LoginPresenter get() {  
    return new LoginPresenter(usecaseProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<LoginUsecase> usecaseProvider) {  
    return new LoginPresenter_Factory(usecaseProvider);
  }
}
