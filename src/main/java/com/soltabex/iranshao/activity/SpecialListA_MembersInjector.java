/*
 * Sets the presenter and mSharePresenter fields of a SpecialListA from two providers.
 * injectMembers fills both after rejecting a null instance. Each of the two static methods sets
 * one field from a provider passed in.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SpecialListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialListA_MembersInjector implements MembersInjector<SpecialListA> {
  private final Provider<SpecialListPresenter> presenterProvider;
  private final Provider<SharePresenter> mSharePresenterProvider;

  public SpecialListA_MembersInjector(
      Provider<SpecialListPresenter> presenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mSharePresenterProvider != null;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<SpecialListA> create(
      Provider<SpecialListPresenter> presenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    return new SpecialListA_MembersInjector(presenterProvider, mSharePresenterProvider);
  }

  @Override
  public void injectMembers(SpecialListA instance) {
    // A null target is rejected with a message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider, so whether the instance is shared depends on
    // that provider.
    instance.presenter =
        presenterProvider.get();
    instance.mSharePresenter =
        mSharePresenterProvider.get();
  }

  public static void injectPresenter(
      SpecialListA instance, Provider<SpecialListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMSharePresenter(
      SpecialListA instance, Provider<SharePresenter> mSharePresenterProvider) {
    instance.mSharePresenter = mSharePresenterProvider.get();
  }
}
