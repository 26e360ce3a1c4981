/*
 * Builds RunningUsecase instances for dependency injection. The constructor stores a members
 * injector and providers for the repository, the UI scheduler and the executor scheduler. get()
 * fetches one value from each provider, passes them to the RunningUsecase constructor in that
 * order, and then runs member injection before returning the object. create is a static
 * alternative to the constructor.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class RunningUsecase_Factory implements Factory<RunningUsecase> {
  private final MembersInjector<RunningUsecase> runningUsecaseMembersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public RunningUsecase_Factory(
      MembersInjector<RunningUsecase> runningUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts only fire with assertions enabled in the JVM; otherwise a null is stored and
    // surfaces when get() calls it.
    assert runningUsecaseMembersInjector != null;
    this.runningUsecaseMembersInjector = runningUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  /**
   * Produces a new RunningUsecase every call, with the providers deciding whether dependencies are
   * shared.
   */
  @Override
  public RunningUsecase get() {
    return MembersInjectors.injectMembers(
        runningUsecaseMembersInjector,
        new RunningUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  /**
   * Delegates directly to the constructor.
   */
  public static Factory<RunningUsecase> create(
      MembersInjector<RunningUsecase> runningUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new RunningUsecase_Factory(
        runningUsecaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
