/*
 * Provides UserInfoUsecase by calling UserInfoModule.provideUserInfoUsecase with values freshly
 * taken from three stored providers: a Repository and the UI and executor Schedulers. The factory
 * stores no instance of its own. A null from the module is turned into an exception.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserInfoModule_ProvideUserInfoUsecaseFactory implements Factory<UserInfoUsecase> {
  private final UserInfoModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public UserInfoModule_ProvideUserInfoUsecaseFactory(
      UserInfoModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Active only with assertions enabled. Otherwise a null argument is stored and fails at get().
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
  public UserInfoUsecase get() {
    // Each call re-queries all three providers, left to right. checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideUserInfoUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, typed as Factory.
   */
  public static Factory<UserInfoUsecase> create(
      UserInfoModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new UserInfoModule_ProvideUserInfoUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
