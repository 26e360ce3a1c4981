/*
 * Sets ForgetPasswordA's presenter field from a Dagger provider. injectMembers rejects a null
 * activity and then assigns presenterProvider.get(). injectPresenter makes the same assignment
 * from a caller-supplied provider without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordA_MembersInjector
    implements MembersInjector<ForgetPasswordA> {
  private final Provider<ForgetPasswordPresenter> presenterProvider;

  public ForgetPasswordA_MembersInjector(Provider<ForgetPasswordPresenter> presenterProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null provider fails on
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPasswordA> create(
      Provider<ForgetPasswordPresenter> presenterProvider) {
    return new ForgetPasswordA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ForgetPasswordA instance, Provider<ForgetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
