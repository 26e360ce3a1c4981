/*
 * Dagger factory that builds a DevSwitchUsecase by passing the current Repository to
 * DevSwitchModule.provideDevSwitchUsecase; create and the constructor take the same two arguments.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.DevSwitchUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers only. Each get() resolves the repository anew before calling the module.
 */
public final class DevSwitchModule_ProvideDevSwitchUsecaseFactory
        implements Factory<DevSwitchUsecase> {
  private final DevSwitchModule module;
  private final Provider<Repository> repositoryProvider;

  public DevSwitchModule_ProvideDevSwitchUsecaseFactory(
          DevSwitchModule module, Provider<Repository> repositoryProvider) {
    // Both asserts run only with assertions enabled; otherwise a null argument fails on the first
    // get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DevSwitchUsecase get() {
    // The repository is fetched before the module call, so a failing repository provider stops
    // get() before any use case is made.
    return Preconditions.checkNotNull(
            module.provideDevSwitchUsecase(repositoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevSwitchUsecase> create(
          DevSwitchModule module, Provider<Repository> repositoryProvider) {
    return new DevSwitchModule_ProvideDevSwitchUsecaseFactory(module, repositoryProvider);
  }
}
