/*
 * Builds UserInfoUsecase instances for Dagger. Each get call takes a repository and both
 * schedulers from their providers, calls the constructor, and runs the members injector on the new
 * object before returning it.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserInfoUsecase_Factory implements Factory<UserInfoUsecase> {
  /**
   * Applied to each new instance after construction.
   */
  private final MembersInjector<UserInfoUsecase> userInfoUsecaseMembersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public UserInfoUsecase_Factory(
      MembersInjector<UserInfoUsecase> userInfoUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts check only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later as a NullPointerException in get.
    assert userInfoUsecaseMembersInjector != null;
    this.userInfoUsecaseMembersInjector = userInfoUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public UserInfoUsecase get() {
    // Builds a new instance on every call, asking the providers in constructor argument order.
    return MembersInjectors.injectMembers(
        userInfoUsecaseMembersInjector,
        new UserInfoUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  /**
   * Static shortcut that forwards the same four arguments to the constructor.
   */
  public static Factory<UserInfoUsecase> create(
      MembersInjector<UserInfoUsecase> userInfoUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new UserInfoUsecase_Factory(
        userInfoUsecaseMembersInjector, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
