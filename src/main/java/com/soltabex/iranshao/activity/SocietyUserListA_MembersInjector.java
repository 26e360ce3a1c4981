/*
 * Puts a SocietyUserListA's two presenter fields in place with Dagger. Each field has its own
 * provider; injectMembers takes one instance from each provider and assigns both fields, while the
 * static helpers set a single field from a given provider. create is a factory with the same
 * arguments as the constructor.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyUserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocietyUserListA_MembersInjector implements MembersInjector<SocietyUserListA> {
  private final Provider<SocietyUserListPresenter> presenterProvider;

  private final Provider<SocietyFollowPresenter> followPresenterProvider;

  public SocietyUserListA_MembersInjector(
      Provider<SocietyUserListPresenter> presenterProvider,
      Provider<SocietyFollowPresenter> followPresenterProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
  }

  @Override
  public void injectMembers(SocietyUserListA instance) {
    // Injecting into a null screen fails at once instead of with a less clear error on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so the provider's scope decides whether a new presenter
    // is returned.
    instance.presenter = presenterProvider.get();
    instance.followPresenter = followPresenterProvider.get();
  }

  public static MembersInjector<SocietyUserListA> create(
      Provider<SocietyUserListPresenter> presenterProvider,
      Provider<SocietyFollowPresenter> followPresenterProvider) {
    return new SocietyUserListA_MembersInjector(presenterProvider, followPresenterProvider);
  }

  /**
   * Sets only the list presenter, leaving the follow presenter as it is.
   */
  public static void injectPresenter(
      SocietyUserListA instance, Provider<SocietyUserListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFollowPresenter(
      SocietyUserListA instance, Provider<SocietyFollowPresenter> followPresenterProvider) {
    instance.followPresenter = followPresenterProvider.get();
  }
}
