/*
 * Sets the presenter field of a SpecialTypeA from a Dagger Provider, asking the provider for a
 * value on each injection. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectPresenter assigns the field without that check. The constructor's assert
 * on the provider runs only when assertions are enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SpecialTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialTypeA_MembersInjector implements MembersInjector<SpecialTypeA> {
  private final Provider<SpecialTypePresenter> presenterProvider;

  public SpecialTypeA_MembersInjector(Provider<SpecialTypePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTypeA> create(Provider<SpecialTypePresenter> presenterProvider) {
      return new SpecialTypeA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTypeA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SpecialTypeA instance, Provider<SpecialTypePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
