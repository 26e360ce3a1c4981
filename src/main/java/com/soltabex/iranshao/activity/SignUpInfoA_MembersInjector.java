/*
 * Fills the presenter field of a SignUpInfoA from a Provider, either through injectMembers on an
 * injector made by create or through the static injectPresenter. Each call takes a new get() from
 * the provider, so whether the same presenter is shared depends on that provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpInfoA_MembersInjector implements MembersInjector<SignUpInfoA> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpInfoA_MembersInjector(Provider<SignUpPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpInfoA> create(Provider<SignUpPresenter> presenterProvider) {
    return new SignUpInfoA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpInfoA instance) {
    // A null instance fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignUpInfoA instance, Provider<SignUpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
