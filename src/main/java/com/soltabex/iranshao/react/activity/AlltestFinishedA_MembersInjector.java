/*
 * Supplies AlltestFinishedA's repository field from a provider. injectMembers guards against a
 * null instance with NullPointerException and then takes one value from get. injectRepository
 * writes the field directly without that guard.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlltestFinishedA_MembersInjector implements MembersInjector<AlltestFinishedA> {
  private final Provider<Repository> repositoryProvider;

  public AlltestFinishedA_MembersInjector(Provider<Repository> repositoryProvider) {  
    // This check is skipped when Java assertions are disabled, so a null provider fails only when
    // get is first called.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AlltestFinishedA> create(Provider<Repository> repositoryProvider) {
    return new AlltestFinishedA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AlltestFinishedA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();  
  }

  public static void injectRepository(AlltestFinishedA instance, Provider<Repository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }
}
