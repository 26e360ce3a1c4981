/*
 * Dagger factory that builds a new TrainDetailInfoUseCase on each get(). It pulls the repository
 * and the two schedulers from their providers and passes them to the constructor, then runs the
 * members injector on the new object. The static create method only wraps its four arguments in a
 * new factory.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class TrainDetailInfoUseCase_Factory implements Factory<TrainDetailInfoUseCase> {
  private final MembersInjector<TrainDetailInfoUseCase> trainDetailInfoUseCaseMembersInjector;
  private final Provider<Repository> repositoryProvider;
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * them apart; swapping them would swap the threads inside the use case.
   */
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public TrainDetailInfoUseCase_Factory(
      MembersInjector<TrainDetailInfoUseCase> trainDetailInfoUseCaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert trainDetailInfoUseCaseMembersInjector != null;
    this.trainDetailInfoUseCaseMembersInjector = trainDetailInfoUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public TrainDetailInfoUseCase get() {
    // Each call asks every provider again, so whether the repository or schedulers are shared
    // depends on the providers' own scoping. The constructor runs before member injection.
    return MembersInjectors.injectMembers(
        trainDetailInfoUseCaseMembersInjector,
        new TrainDetailInfoUseCase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  public static Factory<TrainDetailInfoUseCase> create(
      MembersInjector<TrainDetailInfoUseCase> trainDetailInfoUseCaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new TrainDetailInfoUseCase_Factory(
        trainDetailInfoUseCaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
