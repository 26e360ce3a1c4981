package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new JpushPresenter on each get() call from a UserInfoUsecase that the stored provider
 * supplies.
 */
public final class JpushPresenter_Factory implements Factory<JpushPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public JpushPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {  
    // The assert only runs when the JVM enables assertions.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public JpushPresenter get() {  
    return new JpushPresenter(usecaseProvider.get());
  }

  public static Factory<JpushPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {  
    return new JpushPresenter_Factory(usecaseProvider);
  }
}
