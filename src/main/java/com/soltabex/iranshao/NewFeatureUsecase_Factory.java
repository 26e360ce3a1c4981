/*
 * Creates NewFeatureUsecase objects on demand for the injector. A call to get() builds a new
 * instance from the current Repository and scheduler provider values, hands it to the members
 * injector, and returns the injected object. create() just wraps the constructor.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewFeatureUsecase_Factory implements Factory<NewFeatureUsecase> {
  /**
   * Runs on each new instance after construction, so any field injection on NewFeatureUsecase
   * happens before get() returns.
   */
  private final MembersInjector<NewFeatureUsecase> newFeatureUsecaseMembersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public NewFeatureUsecase_Factory(MembersInjector<NewFeatureUsecase> newFeatureUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
    // The null checks here are assert statements, active only when the JVM runs with assertions
    // enabled.
    assert newFeatureUsecaseMembersInjector != null;
    this.newFeatureUsecaseMembersInjector = newFeatureUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public NewFeatureUsecase get() {
    // No instance is cached: two get() calls give two separate objects.
    return MembersInjectors.injectMembers(
        newFeatureUsecaseMembersInjector,
        new NewFeatureUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  public static Factory<NewFeatureUsecase> create(
      MembersInjector<NewFeatureUsecase> newFeatureUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new NewFeatureUsecase_Factory(
        newFeatureUsecaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
