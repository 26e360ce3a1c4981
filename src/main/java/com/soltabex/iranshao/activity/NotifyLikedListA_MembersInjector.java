/*
 * Supplies a NotifyLikedListA with its presenter, taken from the given Provider each time a target
 * is injected.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.NotifyLikedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyLikedListA_MembersInjector implements MembersInjector<NotifyLikedListA> {
  private final Provider<NotifyLikedListPresenter> presenterProvider;

  public NotifyLikedListA_MembersInjector(Provider<NotifyLikedListPresenter> presenterProvider) {
    // This check only runs when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifyLikedListA> create(
      Provider<NotifyLikedListPresenter> presenterProvider) {
    return new NotifyLikedListA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotifyLikedListA instance) {
    // A null target is rejected here with an exception, while the static injectPresenter below has
    // no such check and assigns directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NotifyLikedListA instance,
      Provider<NotifyLikedListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
