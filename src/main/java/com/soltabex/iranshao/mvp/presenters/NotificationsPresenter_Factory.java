/*
 * Dagger factory that builds NotificationsPresenter instances, supplying each one with a usecase
 * taken from the injected provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public NotificationsPresenter_Factory(
      Provider<UserInfoUsecase> usecaseProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NotificationsPresenter get() {    
    // Every call returns a new presenter built from whatever usecase the provider supplies.
    return new NotificationsPresenter(
        usecaseProvider.get());
  }

  public static Factory<NotificationsPresenter> create(
      Provider<UserInfoUsecase> usecaseProvider) {    
    return new NotificationsPresenter_Factory(usecaseProvider);
  }
}
