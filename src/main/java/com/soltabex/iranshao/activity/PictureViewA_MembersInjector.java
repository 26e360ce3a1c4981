/*
 * Sets the presenter field of a PictureViewA from the provider given at construction.
 * injectMembers rejects a null activity and then assigns a single get() result. injectPresenter
 * does the same write with a provider from the caller and no null check. The constructor's check
 * is an assert, so it runs only when assertions are enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.PicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureViewA_MembersInjector
    implements MembersInjector<PictureViewA> {
  private final Provider<PicturePresenter> presenterProvider;

  public PictureViewA_MembersInjector(
      Provider<PicturePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PictureViewA> create(
      Provider<PicturePresenter> presenterProvider) {
    return new PictureViewA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PictureViewA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PictureViewA instance, Provider<PicturePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
