/*
 * Dagger factory that produces a CalendarUsecase. It pulls a Repository, a UI Scheduler and an
 * executor Scheduler from its providers and passes them to CalendarModule.provideUserInfoUsecase.
 * Since that method constructs a new object and this class keeps no result, each get call yields a
 * distinct instance unless the component caches the factory's output.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.CalendarUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class CalendarModule_ProvideUserInfoUsecaseFactory
        implements Factory<CalendarUsecase> {
  private final CalendarModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public CalendarModule_ProvideUserInfoUsecaseFactory(
          CalendarModule module,
          Provider<Repository> repositoryProvider,
          Provider<Scheduler> uiThreadProvider,
          Provider<Scheduler> executorThreadProvider) {
    // The asserts run only with assertions enabled. Otherwise a null module or provider is
    // accepted here and fails later, when get dereferences it.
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
  public CalendarUsecase get() {
    // The providers are read in argument order, repository first. A null result from the module is
    // rejected with a NullPointerException using this message.
    return Preconditions.checkNotNull(
            module.provideUserInfoUsecase(
                    repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarUsecase> create(
          CalendarModule module,
          Provider<Repository> repositoryProvider,
          Provider<Scheduler> uiThreadProvider,
          Provider<Scheduler> executorThreadProvider) {
    return new CalendarModule_ProvideUserInfoUsecaseFactory(
            module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
