/*
 * Gives Dagger a new NotifyReplyListPresenter on each get, built with a use case taken from the
 * provider at that moment; create wraps a provider in this factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyReplyListPresenter_Factory implements Factory<NotifyReplyListPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public NotifyReplyListPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {  
    // This check runs only when the JVM has assertions enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NotifyReplyListPresenter get() {  
    return new NotifyReplyListPresenter(usecaseProvider.get());
  }

  public static Factory<NotifyReplyListPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {  
    return new NotifyReplyListPresenter_Factory(usecaseProvider);
  }
}
