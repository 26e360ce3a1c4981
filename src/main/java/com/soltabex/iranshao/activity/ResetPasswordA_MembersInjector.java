/*
 * Fills the three injected presenter fields of a ResetPasswordA from providers passed in at
 * construction. injectMembers asks each provider for an instance and assigns all three fields. The
 * static inject methods set one field each from a given provider and do not use the stored
 * providers. Null checks on the providers are Java assert statements, so they run only when
 * assertions are enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.ForgetPasswordPresenter;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordA_MembersInjector implements MembersInjector<ResetPasswordA> {
  private final Provider<ForgetPasswordPresenter> presenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  private final Provider<JpushPresenter> jPushresenterProvider;

  /**
   * Stores the providers; instances are fetched only when injectMembers runs, not here.
   */
  public ResetPasswordA_MembersInjector(
      Provider<ForgetPasswordPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<JpushPresenter> jPushresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert jPushresenterProvider != null;
    this.jPushresenterProvider = jPushresenterProvider;
  }

  public static MembersInjector<ResetPasswordA> create(
      Provider<ForgetPasswordPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<JpushPresenter> jPushresenterProvider) {
    return new ResetPasswordA_MembersInjector(presenterProvider, userPresenterProvider, jPushresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordA instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever get() returns; whether that is a shared instance or a new one
    // depends on how the provider was built.
    instance.presenter = presenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.jPushresenter = jPushresenterProvider.get();
  }

  public static void injectPresenter(
      ResetPasswordA instance, Provider<ForgetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserPresenter(
      ResetPasswordA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectJPushresenter(
      ResetPasswordA instance, Provider<JpushPresenter> jPushresenterProvider) {
    instance.jPushresenter = jPushresenterProvider.get();
  }
}
