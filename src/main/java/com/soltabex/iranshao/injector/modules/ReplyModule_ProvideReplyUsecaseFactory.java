/*
 * Builds ReplyUsecase objects from ReplyModule.provideReplyUsecase. create stores the module along
 * with providers for the Repository, the UI Scheduler and the executor Scheduler. Each get reads
 * those providers in that order, calls the module and returns the result. No instance is cached,
 * so every get makes a new module call.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.ReplyUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReplyModule_ProvideReplyUsecaseFactory implements Factory<ReplyUsecase> {
    private final ReplyModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public ReplyModule_ProvideReplyUsecaseFactory(ReplyModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These asserts fire only when assertions are enabled. Otherwise a null dependency is kept
        // and fails on the first get.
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
    public ReplyUsecase get() {
        // A null module result makes checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideReplyUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReplyUsecase> create(ReplyModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new ReplyModule_ProvideReplyUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
