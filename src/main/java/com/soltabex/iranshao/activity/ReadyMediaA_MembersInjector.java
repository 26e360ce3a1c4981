/*
 * Sets the userPresenter field of a ReadyMediaA from the provider given at construction.
 * injectMembers throws NullPointerException for a null activity, then assigns one get() result per
 * call. injectUserPresenter does the same write with a caller-supplied provider and no null check.
 * The constructor checks the provider only through an assert, which runs only when assertions are
 * enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadyMediaA_MembersInjector
    implements MembersInjector<ReadyMediaA> {
  private final Provider<UserPresenter> userPresenterProvider;

  public ReadyMediaA_MembersInjector(
      Provider<UserPresenter> userPresenterProvider) {
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<ReadyMediaA> create(
      Provider<UserPresenter> userPresenterProvider) {
    return new ReadyMediaA_MembersInjector(userPresenterProvider);
  }

  @Override
  public void injectMembers(ReadyMediaA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectUserPresenter(ReadyMediaA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }
}
