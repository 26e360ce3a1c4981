/*
 * Supplies SpecialTypeUsecase by delegating to SpecialTypeModule.provideFindFriendUsecase.
 * Construction only stores the module and the three providers. Each get() requests a Repository
 * and the UI and executor Schedulers anew, calls the module, and refuses a null result.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SpecialTypeUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class SpecialTypeModule_ProvideFindFriendUsecaseFactory implements Factory<SpecialTypeUsecase> {
  private final SpecialTypeModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public SpecialTypeModule_ProvideFindFriendUsecaseFactory(
      SpecialTypeModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Null checks here depend on assertions being enabled. Otherwise a null argument is kept until
    // get() uses it.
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
  public SpecialTypeUsecase get() {
    // Nothing is cached, so every call goes back to the providers and the module. A null from the
    // module raises NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideFindFriendUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SpecialTypeUsecase> create(
      SpecialTypeModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new SpecialTypeModule_ProvideFindFriendUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
