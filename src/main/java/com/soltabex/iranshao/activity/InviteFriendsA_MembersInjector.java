/*
 * Fills the sharePresenter field of an InviteFriendsA from a Provider, calling get() once per
 * injection.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsA_MembersInjector
    implements MembersInjector<InviteFriendsA> {
  private final Provider<SharePresenter> sharePresenterProvider;

  public InviteFriendsA_MembersInjector(
      Provider<SharePresenter> sharePresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider surfaces later,
    // when get() is called.
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<InviteFriendsA> create(
      Provider<SharePresenter> sharePresenterProvider) {
    return new InviteFriendsA_MembersInjector(sharePresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendsA instance) {
    // A null activity is rejected here, but the static injectSharePresenter has no such check and
    // dereferences instance directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectSharePresenter(
      InviteFriendsA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
