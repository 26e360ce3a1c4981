/*
 * Supplies NewsTypeArticleUsecase instances from NewsTypeArticleModule.provideFindFriendUsecase.
 * The constructor stores the module together with providers for the Repository, the UI Scheduler
 * and the executor Scheduler. Each get asks those providers for current values in that order,
 * passes them to the module and returns the result. No instance is kept, so repeated gets each
 * trigger a fresh module call and a new object.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewsTypeArticleModule_ProvideFindFriendUsecaseFactory implements Factory<NewsTypeArticleUsecase> {
    private final NewsTypeArticleModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public NewsTypeArticleModule_ProvideFindFriendUsecaseFactory(NewsTypeArticleModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These assertions are skipped unless the JVM runs with them enabled. In that case a null
        // argument only shows up later as a NullPointerException in get.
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
        // Preconditions.checkNotNull turns a null module result into a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.provideFindFriendUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsTypeArticleUsecase> create(NewsTypeArticleModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new NewsTypeArticleModule_ProvideFindFriendUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
