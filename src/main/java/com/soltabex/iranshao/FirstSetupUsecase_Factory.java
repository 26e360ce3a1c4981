/*
 * Builds FirstSetupUsecase instances for the dependency injector. Each get() call pulls a
 * Repository and the two schedulers from their providers, calls the constructor, then runs the
 * members injector on the new object before returning it. create() is a static shortcut for the
 * constructor.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class FirstSetupUsecase_Factory implements Factory<FirstSetupUsecase> {
  private final MembersInjector<FirstSetupUsecase> firstSetupUsecaseMembersInjector;
  private final Provider<Repository> repositoryProvider;
  /**
   * Which Scheduler each provider yields is decided where the factory is built; get() passes them
   * to the constructor in ui-then-executor order, matching its parameters.
   */
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public FirstSetupUsecase_Factory(MembersInjector<FirstSetupUsecase> firstSetupUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
    // These asserts only run with JVM assertions enabled; otherwise a null provider surfaces later
    // as a NullPointerException in get().
    assert firstSetupUsecaseMembersInjector != null;
    this.firstSetupUsecaseMembersInjector = firstSetupUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public FirstSetupUsecase get() {
    return MembersInjectors.injectMembers(
        firstSetupUsecaseMembersInjector,
        new FirstSetupUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  public static Factory<FirstSetupUsecase> create(
      MembersInjector<FirstSetupUsecase> firstSetupUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new FirstSetupUsecase_Factory(
        firstSetupUsecaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
