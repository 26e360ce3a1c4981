/*
 * Sets the activity's presenter field from the Provider given at construction. injectMembers
 * rejects a null activity with a NullPointerException, while the static injectPresenter writes the
 * field without that check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.NotificationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListA_MembersInjector implements MembersInjector<NotificationListA> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationListA_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationListA> create(Provider<NotificationsPresenter> presenterProvider) {
      return new NotificationListA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationListA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider again at each injection instead of keeping a value in this class.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NotificationListA instance, Provider<NotificationsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
