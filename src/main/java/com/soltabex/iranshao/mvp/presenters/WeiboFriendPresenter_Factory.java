/*
 * Builds a new WeiboFriendPresenter on each get(), taking the usecase from the Provider at that
 * moment; create is a static shorthand for the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.WeiboFriendUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeiboFriendPresenter_Factory implements Factory<WeiboFriendPresenter> {
  private final Provider<WeiboFriendUsecase> usecaseProvider;

  public WeiboFriendPresenter_Factory(Provider<WeiboFriendUsecase> usecaseProvider) {
    // This check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public WeiboFriendPresenter get() {
    return new WeiboFriendPresenter(usecaseProvider.get());
  }

  public static Factory<WeiboFriendPresenter> create(Provider<WeiboFriendUsecase> usecaseProvider) {
    return new WeiboFriendPresenter_Factory(usecaseProvider);
  }
}
