/*
 * Fills BodyInfoA's injected presenter field from a provider. injectMembers rejects a null
 * activity and asks the provider for a presenter each time it runs. The static injectMPresenter
 * sets the same field without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.BodyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyInfoA_MembersInjector implements MembersInjector<BodyInfoA> {
  private final Provider<BodyInfoPresenter> mPresenterProvider;

  public BodyInfoA_MembersInjector(Provider<BodyInfoPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyInfoA> create(Provider<BodyInfoPresenter> mPresenterProvider) {
      return new BodyInfoA_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyInfoA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BodyInfoA instance, Provider<BodyInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
