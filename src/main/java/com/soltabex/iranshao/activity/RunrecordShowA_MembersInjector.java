/*
 * Fills the presenter field of a RunrecordShowA from a Provider, either through injectMembers on
 * an instance or through the static injectPresenter.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunrecordShowA_MembersInjector
    implements MembersInjector<RunrecordShowA> {
  private final Provider<RunRecordShowPresenter> presenterProvider;

  public RunrecordShowA_MembersInjector(Provider<RunRecordShowPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RunrecordShowA> create(
      Provider<RunRecordShowPresenter> presenterProvider) {
    return new RunrecordShowA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RunrecordShowA instance) {
    // A null activity is rejected here with NullPointerException; injectPresenter has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter is reused depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RunrecordShowA instance,
      Provider<RunRecordShowPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
