/*
 * Supplies NewsTypeDiaryUsecase instances to the injector. get() reads the Repository and both
 * Scheduler providers, constructs the use case with them, then passes it through the members
 * injector before returning it, so field injection always follows constructor injection. create()
 * is a static alias for the constructor.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewsTypeDiaryUsecase_Factory implements Factory<NewsTypeDiaryUsecase> {
  private final MembersInjector<NewsTypeDiaryUsecase> newsTypeDiaryUsecaseMembersInjector;
  /**
   * The providers are read on every get(), so the use case receives whatever each provider returns
   * at that moment.
   */
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public NewsTypeDiaryUsecase_Factory(
      MembersInjector<NewsTypeDiaryUsecase> newsTypeDiaryUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These assertions guard against null providers only when enabled at runtime.
    assert newsTypeDiaryUsecaseMembersInjector != null;
    this.newsTypeDiaryUsecaseMembersInjector = newsTypeDiaryUsecaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public NewsTypeDiaryUsecase get() {
    // injectMembers returns the same object it was given, which is why its result is returned
    // directly.
    return MembersInjectors.injectMembers(
        newsTypeDiaryUsecaseMembersInjector,
        new NewsTypeDiaryUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()));
  }

  public static Factory<NewsTypeDiaryUsecase> create(
      MembersInjector<NewsTypeDiaryUsecase> newsTypeDiaryUsecaseMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new NewsTypeDiaryUsecase_Factory(
        newsTypeDiaryUsecaseMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        executorThreadProvider);
  }
}
