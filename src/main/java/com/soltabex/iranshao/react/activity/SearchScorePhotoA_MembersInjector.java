/*
 * Dagger members injector that fills the repository field of a SearchScorePhotoA from the Provider
 * it was built with. Each injection calls get() again instead of caching a value, so whether
 * instances are shared depends on how the provider is scoped.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScorePhotoA_MembersInjector
    implements MembersInjector<SearchScorePhotoA> {
  private final Provider<Repository> repositoryProvider;

  public SearchScorePhotoA_MembersInjector(Provider<Repository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchScorePhotoA> create(
      Provider<Repository> repositoryProvider) {
    return new SearchScorePhotoA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SearchScorePhotoA instance) {
    // A null target fails here with a NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Does the same field assignment as injectMembers for one field alone, but without the null
   * check, so a null instance fails on the assignment instead.
   */
  public static void injectRepository(
      SearchScorePhotoA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
