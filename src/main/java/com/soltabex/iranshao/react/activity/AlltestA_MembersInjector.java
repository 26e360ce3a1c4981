/*
 * Sets the single repository field of AlltestA from a provider. injectMembers rejects a null
 * instance with NullPointerException and calls the provider's get once per injection.
 * injectRepository does the same write without the null check.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlltestA_MembersInjector implements MembersInjector<AlltestA> {
  private final Provider<Repository> repositoryProvider;

  public AlltestA_MembersInjector(Provider<Repository> repositoryProvider) {  
    // Checked only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AlltestA> create(Provider<Repository> repositoryProvider) {
    return new AlltestA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AlltestA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();  
  }

  public static void injectRepository(AlltestA instance, Provider<Repository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }
}
