/*
 * Adapts HomeModule.provideHomeModule to Dagger's Factory interface. get() passes the current
 * provider values to the module, rejects a null result, and caches nothing between calls.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.HomeUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds providers only. Each get() resolves the repository and both schedulers anew before calling
 * the module.
 */
public final class HomeModule_ProvideHomeModuleFactory
        implements Factory<HomeUsecase> {
  /**
   * These fields are final and set only in the constructor, so each factory keeps one module and
   * one set of providers for life.
   */
  private final HomeModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public HomeModule_ProvideHomeModuleFactory(
          HomeModule module,
          Provider<Repository> repositoryProvider,
          Provider<Scheduler> uiThreadProvider,
          Provider<Scheduler> executorThreadProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException inside get().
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
  public HomeUsecase get() {
    // The providers are called left to right: repository, then ui_thread, then executor_thread. A
    // null from the module makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
            module.provideHomeModule(
                    repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<HomeUsecase> create(
          HomeModule module,
          Provider<Repository> repositoryProvider,
          Provider<Scheduler> uiThreadProvider,
          Provider<Scheduler> executorThreadProvider) {
    return new HomeModule_ProvideHomeModuleFactory(
            module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
