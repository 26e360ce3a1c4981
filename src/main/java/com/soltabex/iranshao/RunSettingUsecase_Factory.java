/*
 * Builds RunSettingUsecase instances for dependency injection. The constructor keeps a members
 * injector plus providers for the repository and the two schedulers. On each get() it pulls one
 * value from each provider, constructs the use case with them in repository, UI, executor order,
 * and then applies member injection to it. create wraps the constructor as a static factory
 * method.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class RunSettingUsecase_Factory implements Factory<RunSettingUsecase> {
  private final MembersInjector<RunSettingUsecase> runSettingUsecaseMembersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public RunSettingUsecase_Factory(
      MembersInjector<RunSettingUsecase> runSettingUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Java assertions, checked only when the JVM runs with assertions enabled; without them a null
    // provider is kept and only fails inside get().
    assert runSettingUsecaseMembersInjector != null;
    this.runSettingUsecaseMembersInjector = runSettingUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  /**
   * Returns a new instance per call; sharing of the repository or schedulers is up to the
   * providers.
   */
  @Override
  public RunSettingUsecase get() {
    return MembersInjectors.injectMembers(
        runSettingUsecaseMembersInjector,
        new RunSettingUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned under the Factory interface.
   */
  public static Factory<RunSettingUsecase> create(
      MembersInjector<RunSettingUsecase> runSettingUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new RunSettingUsecase_Factory(
        runSettingUsecaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
