/*
 * Writes the repository field of AlltestApplyA from a provider, taking one value from get per
 * injectMembers call. injectMembers throws NullPointerException for a null instance, and
 * injectRepository does the same single write without that check.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlltestApplyA_MembersInjector implements MembersInjector<AlltestApplyA> {
  private final Provider<Repository> repositoryProvider;

  public AlltestApplyA_MembersInjector(Provider<Repository> repositoryProvider) {  
    // Enforced only when Java assertions are enabled; with them off, a null provider fails later
    // at get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AlltestApplyA> create(Provider<Repository> repositoryProvider) {
    return new AlltestApplyA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AlltestApplyA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();  
  }

  public static void injectRepository(AlltestApplyA instance, Provider<Repository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }
}
