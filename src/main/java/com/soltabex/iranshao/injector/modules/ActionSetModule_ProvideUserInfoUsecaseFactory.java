/*
 * Dagger factory that yields an ActionSetUsecase by reading a Repository, a UI Scheduler and an
 * executor Scheduler from its three providers. It passes them, in that order, to
 * ActionSetModule.provideUserInfoUsecase. Nothing is cached here: every get call asks each
 * provider again and builds a fresh use case through the module.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.ActionSetUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ActionSetModule_ProvideUserInfoUsecaseFactory
        implements Factory<ActionSetUsecase> {
  private final ActionSetModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public ActionSetModule_ProvideUserInfoUsecaseFactory(
          ActionSetModule module,
          Provider<Repository> repositoryProvider,
          Provider<Scheduler> uiThreadProvider,
          Provider<Scheduler> executorThreadProvider) {
    // These asserts only fire when Java assertions are enabled. With them off, a null argument is
    // stored anyway and only shows up as a NullPointerException on the first get.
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
  public ActionSetUsecase get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to an injected field.
    return Preconditions.checkNotNull(
            module.provideUserInfoUsecase(
                    repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionSetUsecase> create(
          ActionSetModule module,
          Provider<Repository> repositoryProvider,
          Provider<Scheduler> uiThreadProvider,
          Provider<Scheduler> executorThreadProvider) {
    return new ActionSetModule_ProvideUserInfoUsecaseFactory(
            module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
