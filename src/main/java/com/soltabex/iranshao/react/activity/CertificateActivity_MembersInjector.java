/*
 * Sets the three injected fields of CertificateActivity from Dagger providers. injectMembers sets
 * all of them at once, and the static inject methods set one at a time. Each field receives
 * whatever its provider's get returns at the moment of the call.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.PicturePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateActivity_MembersInjector implements MembersInjector<CertificateActivity> {
  private final Provider<Repository> repositoryProvider;
  private final Provider<SharePresenter> mSharePresenterProvider;
  private final Provider<PicturePresenter> picturePresenterProvider;

  public CertificateActivity_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> mSharePresenterProvider,
      Provider<PicturePresenter> picturePresenterProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider fails later, at its first get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mSharePresenterProvider != null;
    this.mSharePresenterProvider = mSharePresenterProvider;
    assert picturePresenterProvider != null;
    this.picturePresenterProvider = picturePresenterProvider;
  }

  public static MembersInjector<CertificateActivity> create(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> mSharePresenterProvider,
      Provider<PicturePresenter> picturePresenterProvider) {
    return new CertificateActivity_MembersInjector(
        repositoryProvider, mSharePresenterProvider, picturePresenterProvider);
  }

  @Override
  public void injectMembers(CertificateActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order: repository, share presenter, then picture presenter.
    instance.repository = repositoryProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
    instance.picturePresenter = picturePresenterProvider.get();
  }

  /**
   * Each static helper sets a single field, for cases where only that member is injected.
   */
  public static void injectRepository(
      CertificateActivity instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectMSharePresenter(
      CertificateActivity instance, Provider<SharePresenter> mSharePresenterProvider) {
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static void injectPicturePresenter(
      CertificateActivity instance, Provider<PicturePresenter> picturePresenterProvider) {
    instance.picturePresenter = picturePresenterProvider.get();
  }
}
