/*
 * Builds NewRunUsecase objects for injection by forwarding to NewRunModule.provideNewRunUsecase.
 * create or the constructor stores the module and the providers for the Repository, the UI-thread
 * Scheduler and the executor Scheduler. get reads each provider in that order and calls the
 * module. Since the module uses new, every get returns a distinct object.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewRunModule_ProvideNewRunUsecaseFactory implements Factory<NewRunUsecase> {
    private final NewRunModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public NewRunModule_ProvideNewRunUsecaseFactory(NewRunModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // Each assert guards one argument, but only when assertions are enabled. With them off, a
        // null provider is stored and breaks the first get call.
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
    public NewRunUsecase get() {
        // A null result from the module triggers a NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideNewRunUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewRunUsecase> create(NewRunModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new NewRunModule_ProvideNewRunUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
