/*
 * Hands the injector SocietyFollowUsecase instances by pairing a SocietyFollowModule with
 * providers for the use case's three inputs. The constructor or create() stores the module and
 * providers. Each get() then pulls a Repository and two Schedulers and passes them to
 * module.provideSocietyFollowUsecase. A null result is rejected.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SocietyFollowUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class SocietyFollowModule_ProvideSocietyFollowUsecaseFactory implements Factory<SocietyFollowUsecase> {
  private final SocietyFollowModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public SocietyFollowModule_ProvideSocietyFollowUsecaseFactory(
      SocietyFollowModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and shows up as a NullPointerException on the first get().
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
  public SocietyFollowUsecase get() {
    // The providers are asked on every call, left to right: repository, then UI scheduler, then
    // executor scheduler. Nothing is cached here, so each call yields whatever the module builds.
    return Preconditions.checkNotNull(
        module.provideSocietyFollowUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, but exposes it only through the Factory interface.
   */
  public static Factory<SocietyFollowUsecase> create(
      SocietyFollowModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new SocietyFollowModule_ProvideSocietyFollowUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
