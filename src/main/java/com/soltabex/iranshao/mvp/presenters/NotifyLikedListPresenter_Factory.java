/*
 * Gives Dagger a new NotifyLikedListPresenter on each get, built with a use case taken from the
 * provider at that moment; create wraps a provider in this factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyLikedListPresenter_Factory implements Factory<NotifyLikedListPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public NotifyLikedListPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {  
    // This check runs only when the JVM has assertions enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NotifyLikedListPresenter get() {  
    return new NotifyLikedListPresenter(usecaseProvider.get());
  }

  public static Factory<NotifyLikedListPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {  
    return new NotifyLikedListPresenter_Factory(usecaseProvider);
  }
}
