/*
 * Sets the four injected presenter fields of a FindFriendA from Dagger providers. The constructor,
 * or create, stores one provider per field. injectMembers calls get on each provider for every
 * activity passed to it, and each static inject method sets a single field from the provider it is
 * given.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.FindFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendA_MembersInjector implements MembersInjector<FindFriendA> {
  private final Provider<FindFriendPresenter> presenterProvider;
  private final Provider<SocietyFollowPresenter> followPresenterProvider;
  private final Provider<WeiboPresenter> weiboPresenterProvider;
  private final Provider<SharePresenter> sharePresenterProvider;

  public FindFriendA_MembersInjector(
      Provider<FindFriendPresenter> presenterProvider,
      Provider<SocietyFollowPresenter> followPresenterProvider,
      Provider<WeiboPresenter> weiboPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException once injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
    assert weiboPresenterProvider != null;
    this.weiboPresenterProvider = weiboPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<FindFriendA> create(
      Provider<FindFriendPresenter> presenterProvider,
      Provider<SocietyFollowPresenter> followPresenterProvider,
      Provider<WeiboPresenter> weiboPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    return new FindFriendA_MembersInjector(
        presenterProvider, followPresenterProvider, weiboPresenterProvider, sharePresenterProvider);
  }

  @Override
  public void injectMembers(FindFriendA instance) {
    // A null activity is rejected before any provider is queried, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two activities share a presenter depends on
    // each provider's scope. The fields are set in declaration order.
    instance.presenter = presenterProvider.get();
    instance.followPresenter = followPresenterProvider.get();
    instance.weiboPresenter = weiboPresenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectPresenter(
      FindFriendA instance, Provider<FindFriendPresenter> presenterProvider) {
    // Writes only this field and does no null check on instance or provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFollowPresenter(
      FindFriendA instance, Provider<SocietyFollowPresenter> followPresenterProvider) {
    instance.followPresenter = followPresenterProvider.get();
  }

  public static void injectWeiboPresenter(
      FindFriendA instance, Provider<WeiboPresenter> weiboPresenterProvider) {
    instance.weiboPresenter = weiboPresenterProvider.get();
  }

  public static void injectSharePresenter(
      FindFriendA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
