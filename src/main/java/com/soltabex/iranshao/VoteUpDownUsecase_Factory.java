/*
 * Dagger factory that builds a VoteUpDownUsecase. It pulls the repository and both schedulers from
 * their providers and then runs the members injector on the new instance. The providers are fixed
 * at construction and are read again on every get call.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class VoteUpDownUsecase_Factory implements Factory<VoteUpDownUsecase> {
  private final MembersInjector<VoteUpDownUsecase> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public VoteUpDownUsecase_Factory(
      MembersInjector<VoteUpDownUsecase> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public VoteUpDownUsecase get() {
    // Each call constructs a fresh instance with freshly fetched dependencies. injectMembers then
    // applies member injection and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VoteUpDownUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and returns the result under the
   * Factory interface.
   */
  public static Factory<VoteUpDownUsecase> create(
      MembersInjector<VoteUpDownUsecase> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new VoteUpDownUsecase_Factory(
        membersInjector, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
