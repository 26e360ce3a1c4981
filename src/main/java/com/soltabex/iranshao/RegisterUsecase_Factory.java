/*
 * Builds RegisterUsecase instances for dependency injection. The constructor stores one members
 * injector and three providers. get() asks each provider for a value, calls the RegisterUsecase
 * constructor with them in repository, UI scheduler, executor scheduler order, and then runs
 * member injection on the new object. create is a static shortcut for the constructor.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterUsecase_Factory implements Factory<RegisterUsecase> {
  private final MembersInjector<RegisterUsecase> registerUsecaseMembersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public RegisterUsecase_Factory(
      MembersInjector<RegisterUsecase> registerUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These null checks are Java assertions, so they only run when the JVM has assertions enabled;
    // otherwise a null is stored and fails later in get().
    assert registerUsecaseMembersInjector != null;
    this.registerUsecaseMembersInjector = registerUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  /**
   * Makes a new RegisterUsecase on each call; whether the repository and schedulers are shared
   * depends on what the providers return.
   */
  @Override
  public RegisterUsecase get() {
    return MembersInjectors.injectMembers(
        registerUsecaseMembersInjector,
        new RegisterUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  /**
   * Same as calling the constructor, with the result typed as the Factory interface.
   */
  public static Factory<RegisterUsecase> create(
      MembersInjector<RegisterUsecase> registerUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new RegisterUsecase_Factory(
        registerUsecaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
