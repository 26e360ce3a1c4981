/*
 * Dagger members injector for PhotoSeekA's single @Inject field, which assigns repository from the
 * provider given to the constructor or to create.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoSeekA_MembersInjector implements MembersInjector<PhotoSeekA> {
  private final Provider<Repository> repositoryProvider;

  public PhotoSeekA_MembersInjector(Provider<Repository> repositoryProvider) {  
    // This assert is checked only when assertions are enabled. Otherwise a null provider is kept
    // and fails at get() during injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PhotoSeekA> create(Provider<Repository> repositoryProvider) {  
    return new PhotoSeekA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PhotoSeekA instance) {  
    // A null activity gets a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * The static helper sets the field from the supplied provider and skips the null check that
   * injectMembers performs.
   */
  public static void injectRepository(PhotoSeekA instance, Provider<Repository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }
}
