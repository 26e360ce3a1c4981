/*
 * Fills StickAndTouchA's presenter field: the injector keeps a Provider and, in injectMembers,
 * writes whatever that Provider returns into mPresenter. The static helper performs the same write
 * for a given instance but skips the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.StickAndTouchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickAndTouchA_MembersInjector
    implements MembersInjector<StickAndTouchA> {
  private final Provider<StickAndTouchPresenter> mPresenterProvider;

  public StickAndTouchA_MembersInjector(Provider<StickAndTouchPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickAndTouchA> create(
      Provider<StickAndTouchPresenter> mPresenterProvider) {
    return new StickAndTouchA_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickAndTouchA instance) {
    // A null instance is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StickAndTouchA instance, Provider<StickAndTouchPresenter> mPresenterProvider) {
    // Used where only this one field needs setting.
    instance.mPresenter = mPresenterProvider.get();
  }
}
