/*
 * Supplies SpecialDetailUsecase to the injector through
 * SpecialDetailModule.provideFindFriendUsecase. The stored providers are queried on every get()
 * for a Repository and the UI and executor Schedulers. Those are passed straight to the module,
 * and a null return is turned into an exception rather than handed on.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SpecialDetailUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class SpecialDetailModule_ProvideFindFriendUsecaseFactory implements Factory<SpecialDetailUsecase> {
  private final SpecialDetailModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public SpecialDetailModule_ProvideFindFriendUsecaseFactory(
      SpecialDetailModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts guard only when assertions are enabled. Without them, a null is kept and the
    // failure moves to get().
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
  public SpecialDetailUsecase get() {
    // Arguments are evaluated left to right: repository, UI scheduler, executor scheduler. A null
    // from the module makes checkNotNull throw NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideFindFriendUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, returned as Factory.
   */
  public static Factory<SpecialDetailUsecase> create(
      SpecialDetailModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new SpecialDetailModule_ProvideFindFriendUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
