/*
 * Builds NewsTypeArticleUsecase objects through NewsTypeDiaryModule.provideFindFriendUsecase
 * rather than NewsTypeArticleModule. The module is whichever instance was handed to create. get
 * reads the Repository, UI Scheduler and executor Scheduler providers in that order and forwards
 * them to the module. Because the module constructs a new object each time, every get returns a
 * separate usecase.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewsTypeDiaryModule_ProvideFindFriendUsecaseFactory implements Factory<NewsTypeArticleUsecase> {
    private final NewsTypeDiaryModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public NewsTypeDiaryModule_ProvideFindFriendUsecaseFactory(NewsTypeDiaryModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These checks are enforced only with assertions enabled. Otherwise nulls are stored
        // silently and only fail when get runs.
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
    public NewsTypeArticleUsecase get() {
        // If the module method returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNull(this.module.provideFindFriendUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsTypeArticleUsecase> create(NewsTypeDiaryModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new NewsTypeDiaryModule_ProvideFindFriendUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
