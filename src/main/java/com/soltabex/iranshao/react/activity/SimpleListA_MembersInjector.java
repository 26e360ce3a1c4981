/*
 * Dagger members injector that fills SimpleListA's repository field from a Provider held since
 * construction. It calls get() on every injection rather than caching the result. injectMembers
 * guards against a null target; the static injectRepository does the bare assignment with no null
 * check.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleListA_MembersInjector
    implements MembersInjector<SimpleListA> {
  private final Provider<Repository> repositoryProvider;

  public SimpleListA_MembersInjector(Provider<Repository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SimpleListA> create(
      Provider<Repository> repositoryProvider) {
    return new SimpleListA_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SimpleListA instance) {
    // A null instance stops here with a NullPointerException carrying an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SimpleListA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
