/*
 * Produces SocietyUserListUsecase on demand for the injector. It keeps a SocietyUserListModule and
 * three providers, and on each get() feeds a freshly requested Repository, UI Scheduler and
 * executor Scheduler into module.provideSocietyUserListUsecase. A non-null result is enforced
 * before it is returned to the caller.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SocietyUserListUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class SocietyUserListModule_ProvideSocietyUserListUsecaseFactory implements Factory<SocietyUserListUsecase> {
  private final SocietyUserListModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public SocietyUserListModule_ProvideSocietyUserListUsecaseFactory(
      SocietyUserListModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Plain Java asserts are active only with assertions enabled, so a null provider may be stored
    // and fail at get() instead.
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
  public SocietyUserListUsecase get() {
    // If the module method returns null, Preconditions.checkNotNull throws NullPointerException
    // carrying this message. No instance is kept between calls.
    return Preconditions.checkNotNull(
        module.provideSocietyUserListUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<SocietyUserListUsecase> create(
      SocietyUserListModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new SocietyUserListModule_ProvideSocietyUserListUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
