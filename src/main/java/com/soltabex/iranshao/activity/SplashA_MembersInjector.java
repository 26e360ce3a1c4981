/*
 * Sets the presenter field of a SplashA from a Dagger Provider, asking the provider for a value on
 * each injection. injectMembers throws a NullPointerException for a null activity, while the
 * static injectPresenter assigns without that check. The constructor's assert runs only when
 * assertions are enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashA_MembersInjector implements MembersInjector<SplashA> {
  private final Provider<FirstSetupPresenter> presenterProvider;

  public SplashA_MembersInjector(Provider<FirstSetupPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashA> create(Provider<FirstSetupPresenter> presenterProvider) {
      return new SplashA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashA instance, Provider<FirstSetupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
