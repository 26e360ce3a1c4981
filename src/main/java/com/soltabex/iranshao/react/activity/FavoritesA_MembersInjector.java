/*
 * Fills FavoritesA's repository and vote presenter fields from Dagger providers. injectMembers
 * sets both fields, and each static method sets one.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesA_MembersInjector implements MembersInjector<FavoritesA> {
  private final Provider<Repository> repositoryProvider;
  private final Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;

  public FavoritesA_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert voteUpDownPresenterProvider != null;
    this.voteUpDownPresenterProvider = voteUpDownPresenterProvider;
  }

  public static MembersInjector<FavoritesA> create(
      Provider<Repository> repositoryProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    return new FavoritesA_MembersInjector(repositoryProvider, voteUpDownPresenterProvider);
  }

  @Override
  public void injectMembers(FavoritesA instance) {
    // A null activity throws before either provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }

  /**
   * Sets only the repository field from its provider, leaving the presenter as it was.
   */
  public static void injectRepository(FavoritesA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectVoteUpDownPresenter(
      FavoritesA instance, Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }
}
