/*
 * Dagger members injector that sets SimpleA's repository field from the Provider held since
 * construction. It calls get() again on every injection. injectMembers throws NullPointerException
 * for a null target, while the static injectRepository does the same assignment without that
 * check.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleA_MembersInjector
    implements MembersInjector<SimpleA> {
  private final Provider<Repository> repositoryProvider;

  public SimpleA_MembersInjector(Provider<Repository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SimpleA> create(
      Provider<Repository> repositoryProvider) {
    return new SimpleA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SimpleA instance) {
    // Rejects a null target with a descriptive message before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SimpleA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
