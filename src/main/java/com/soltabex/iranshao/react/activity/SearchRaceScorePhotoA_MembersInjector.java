/*
 * Fills SearchRaceScorePhotoA's repository field from a single provider, either through
 * injectMembers or through the static injectRepository.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRaceScorePhotoA_MembersInjector implements MembersInjector<SearchRaceScorePhotoA> {
  private final Provider<Repository> repositoryProvider;

  public SearchRaceScorePhotoA_MembersInjector(Provider<Repository> repositoryProvider) {
    // The assertion only runs when assertions are enabled. Otherwise a null provider fails on the
    // first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchRaceScorePhotoA> create(Provider<Repository> repositoryProvider) {
    return new SearchRaceScorePhotoA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SearchRaceScorePhotoA instance) {
    // Explicit null check, which the static injectRepository skips.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a value on every injection.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(SearchRaceScorePhotoA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
