/*
 * Sets the presenter field of a RunHistoryA instance from a supplied provider, under Dagger's
 * MembersInjector contract. Each injection calls the provider's get, so whether activities share
 * one presenter is up to the provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class RunHistoryA_MembersInjector implements MembersInjector<RunHistoryA> {
  private final Provider<UserPresenter> presenterProvider;

  public RunHistoryA_MembersInjector(Provider<UserPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RunHistoryA> create(Provider<UserPresenter> presenterProvider) {
      return new RunHistoryA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RunHistoryA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called at injection time, not at construction, so each injected instance asks the
    // provider anew.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets just this one field and skips the null check on instance. A null instance then fails on
   * the assignment instead.
   */
  public static void injectPresenter(RunHistoryA instance, Provider<UserPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
