/*
 * Fills AthleteActivity's repository and sharePresenter fields from two providers. injectMembers
 * throws NullPointerException for a null instance, then calls get on each provider once and
 * assigns the results directly, which works because the fields are package-private and this class
 * is in their package. injectRepository and injectSharePresenter each set one field without the
 * null check.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AthleteActivity_MembersInjector
    implements MembersInjector<AthleteActivity> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SharePresenter> sharePresenterProvider;

  public AthleteActivity_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    // Both checks run only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<AthleteActivity> create(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    return new AthleteActivity_MembersInjector(repositoryProvider, sharePresenterProvider);
  }

  @Override
  public void injectMembers(AthleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectRepository(
      AthleteActivity instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectSharePresenter(
      AthleteActivity instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
