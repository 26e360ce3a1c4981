/*
 * Injects RegisterUserInfoA's RegisterPresenter and JpushPresenter from two Dagger providers, held
 * from construction or create. injectMembers fetches each once and assigns the package-visible
 * fields, which the activity's initPresenter needs set before it attaches them.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserInfoA_MembersInjector implements MembersInjector<RegisterUserInfoA> {
  private final Provider<RegisterPresenter> presenterProvider;

  private final Provider<JpushPresenter> jPushresenterProvider;

  public RegisterUserInfoA_MembersInjector(
      Provider<RegisterPresenter> presenterProvider,
      Provider<JpushPresenter> jPushresenterProvider) {
    // These null checks apply only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert jPushresenterProvider != null;
    this.jPushresenterProvider = jPushresenterProvider;
  }

  public static MembersInjector<RegisterUserInfoA> create(
      Provider<RegisterPresenter> presenterProvider,
      Provider<JpushPresenter> jPushresenterProvider) {
    return new RegisterUserInfoA_MembersInjector(presenterProvider, jPushresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserInfoA instance) {
    // Fails fast on a null activity before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.jPushresenter = jPushresenterProvider.get();
  }

  /**
   * Single-field setters for callers that hold their own provider; neither checks instance for
   * null.
   */
  public static void injectPresenter(
      RegisterUserInfoA instance, Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectJPushresenter(
      RegisterUserInfoA instance, Provider<JpushPresenter> jPushresenterProvider) {
    instance.jPushresenter = jPushresenterProvider.get();
  }
}
