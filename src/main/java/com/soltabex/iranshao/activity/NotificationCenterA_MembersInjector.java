/*
 * Fills the two injected presenters of a NotificationCenterA from providers. The constructor, or
 * create, keeps one provider per field. injectMembers asks each provider for a value and assigns
 * both fields, while the two static helpers set a single field from a given provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.DialogPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterA_MembersInjector
    implements MembersInjector<NotificationCenterA> {
  private final Provider<UserPresenter> userPresenterProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  public NotificationCenterA_MembersInjector(
      Provider<UserPresenter> userPresenterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails only
    // when injection calls get().
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert dialogPresenterProvider != null;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  public static MembersInjector<NotificationCenterA> create(
      Provider<UserPresenter> userPresenterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    return new NotificationCenterA_MembersInjector(userPresenterProvider, dialogPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationCenterA instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether the activity gets a fresh or a shared
    // presenter depends on the provider.
    instance.userPresenter = userPresenterProvider.get();
    instance.dialogPresenter = dialogPresenterProvider.get();
  }

  public static void injectUserPresenter(
      NotificationCenterA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectDialogPresenter(
      NotificationCenterA instance, Provider<DialogPresenter> dialogPresenterProvider) {
    instance.dialogPresenter = dialogPresenterProvider.get();
  }
}
