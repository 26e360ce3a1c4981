/*
 * Returns NewsListUsecase instances by calling NewsListModule.provideVCodeUsecase with
 * dependencies read from three stored providers. The expected sequence is to build the factory
 * once via create, then call get whenever a NewsListUsecase is needed. Every get re-reads the
 * providers and makes a new module call, so for example two gets give two separate usecases.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewsListUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewsListModule_ProvideVCodeUsecaseFactory implements Factory<NewsListUsecase> {
    private final NewsListModule module;
    /**
     * This field is spelled fully qualified, but it is the same Provider type used for the other
     * two fields.
     */
    private final javax.inject.Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public NewsListModule_ProvideVCodeUsecaseFactory(NewsListModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These asserts take effect only when assertions are on. Otherwise a null dependency is
        // kept and fails inside get.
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
    public NewsListUsecase get() {
        // Dependencies are obtained in parameter order: repository, UI scheduler, executor
        // scheduler. A null return from the module raises NullPointerException.
        return Preconditions.checkNotNull(this.module.provideVCodeUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsListUsecase> create(NewsListModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new NewsListModule_ProvideVCodeUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
