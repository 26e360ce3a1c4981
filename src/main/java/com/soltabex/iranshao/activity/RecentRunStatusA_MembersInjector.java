/*
 * Injects the presenter field of RecentRunStatusA from a Provider, taking a new get() from the
 * provider on each injection. The instance method rejects a null activity, while the static
 * injectPresenter dereferences it directly.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.RecentRunStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentRunStatusA_MembersInjector implements MembersInjector<RecentRunStatusA> {
  private final Provider<RecentRunStatusPresenter> presenterProvider;

  public RecentRunStatusA_MembersInjector(Provider<RecentRunStatusPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled, so otherwise a null provider fails
    // later, at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentRunStatusA> create(
      Provider<RecentRunStatusPresenter> presenterProvider) {
    return new RecentRunStatusA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentRunStatusA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RecentRunStatusA instance, Provider<RecentRunStatusPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
