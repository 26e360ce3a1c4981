/*
 * Yields TrainDetailInfoUseCase for the injector. It holds a TrainDetailInfoModule and providers
 * for the Repository and the two Schedulers. On each get() it asks those providers for values and
 * hands them to module.provideTrainDetailInfoUseCase, then checks that the module did not return
 * null before passing the instance back.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class TrainDetailInfoModule_ProvideTrainDetailInfoUseCaseFactory implements Factory<TrainDetailInfoUseCase> {
  private final TrainDetailInfoModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public TrainDetailInfoModule_ProvideTrainDetailInfoUseCaseFactory(
      TrainDetailInfoModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Enforced only when the JVM runs with assertions enabled. With them off, a null input fails
    // later, at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public TrainDetailInfoUseCase get() {
    // The providers are called in argument order: repository, UI scheduler, executor scheduler. A
    // null return triggers checkNotNull's NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTrainDetailInfoUseCase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would, typed as Factory.
   */
  public static Factory<TrainDetailInfoUseCase> create(
      TrainDetailInfoModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new TrainDetailInfoModule_ProvideTrainDetailInfoUseCaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
