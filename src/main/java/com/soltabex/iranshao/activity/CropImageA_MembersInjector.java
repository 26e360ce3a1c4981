/*
 * Assigns a CropImagePresenter to a CropImageA's presenter field, taking it from a Provider that
 * is given once at construction and read again on every injection. create is a static factory, and
 * injectPresenter makes the same assignment from a provider the caller passes.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CropImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropImageA_MembersInjector implements MembersInjector<CropImageA> {
  private final Provider<CropImagePresenter> presenterProvider;

  public CropImageA_MembersInjector(Provider<CropImagePresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and the first injection throws when it calls get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CropImageA> create(
      Provider<CropImagePresenter> presenterProvider) {
    return new CropImageA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CropImageA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CropImageA instance, Provider<CropImagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
