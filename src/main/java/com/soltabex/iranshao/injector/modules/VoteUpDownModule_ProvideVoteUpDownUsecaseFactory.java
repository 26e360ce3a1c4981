/*
 * Supplies VoteUpDownUsecase to the injector. It stores a VoteUpDownModule and providers for a
 * Repository and two Schedulers. Every get() asks each provider again, forwards the results to
 * module.provideVoteUpDownUsecase, and throws instead of returning null.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class VoteUpDownModule_ProvideVoteUpDownUsecaseFactory implements Factory<VoteUpDownUsecase> {
  private final VoteUpDownModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public VoteUpDownModule_ProvideVoteUpDownUsecaseFactory(
      VoteUpDownModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Checked only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException on get().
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
  public VoteUpDownUsecase get() {
    // Arguments are evaluated left to right: repository, UI scheduler, executor scheduler. A null
    // module result makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.provideVoteUpDownUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns what the constructor would build, exposed as Factory.
   */
  public static Factory<VoteUpDownUsecase> create(
      VoteUpDownModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new VoteUpDownModule_ProvideVoteUpDownUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
