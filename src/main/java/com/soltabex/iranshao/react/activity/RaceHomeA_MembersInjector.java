/*
 * Fills RaceHomeA's repository and share presenter fields from two providers. injectMembers sets
 * both fields, and each static helper sets one field.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaceHomeA_MembersInjector implements MembersInjector<RaceHomeA> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SharePresenter> mSharePresenterProvider;

  public RaceHomeA_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later when get()
    // is called.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mSharePresenterProvider != null;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<RaceHomeA> create(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    return new RaceHomeA_MembersInjector(repositoryProvider, mSharePresenterProvider);
  }

  @Override
  public void injectMembers(RaceHomeA instance) {
    // Explicit null check, which the static helpers below skip.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each provider every time, so repeated injection may yield new objects,
    // depending on the provider.
    instance.repository = repositoryProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  /**
   * Updates only the repository field.
   */
  public static void injectRepository(RaceHomeA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectMSharePresenter(RaceHomeA instance, Provider<SharePresenter> mSharePresenterProvider) {
    instance.mSharePresenter = mSharePresenterProvider.get();
  }
}
