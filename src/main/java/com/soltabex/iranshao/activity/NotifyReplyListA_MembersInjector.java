/*
 * Fills the activity's presenter field from a Dagger provider. injectMembers rejects a null
 * activity and then assigns whatever the provider returns. The static injectPresenter does the
 * same assignment without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.NotifyReplyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyReplyListA_MembersInjector
    implements MembersInjector<NotifyReplyListA> {
  private final Provider<NotifyReplyListPresenter> presenterProvider;

  public NotifyReplyListA_MembersInjector(
      Provider<NotifyReplyListPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the later get call throws a NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifyReplyListA> create(
      Provider<NotifyReplyListPresenter> presenterProvider) {
    return new NotifyReplyListA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotifyReplyListA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NotifyReplyListA instance, Provider<NotifyReplyListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
