/*
 * Fills RacePhotoA's single injected repository field from one provider, either through
 * injectMembers or through the static injectRepository.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RacePhotoA_MembersInjector implements MembersInjector<RacePhotoA> {
  private final Provider<Repository> repositoryProvider;

  public RacePhotoA_MembersInjector(Provider<Repository> repositoryProvider) {
    // Only checked when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RacePhotoA> create(Provider<Repository> repositoryProvider) {
    return new RacePhotoA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RacePhotoA instance) {
    // Explicit null check, which injectRepository below does not perform.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a value on every injection.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(RacePhotoA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
