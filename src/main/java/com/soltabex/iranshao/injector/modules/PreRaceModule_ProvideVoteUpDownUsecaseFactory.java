/*
 * Supplies PreRaceUseCases by calling PreRaceModule.provideVoteUpDownUsecase with values drawn
 * from three stored providers. Setup goes through create with the module and the Repository, UI
 * Scheduler and executor Scheduler providers. Each later get resolves those providers in that
 * order and forwards them. Nothing is memoised here, so N calls to get make N module calls.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.PreRaceUseCases;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PreRaceModule_ProvideVoteUpDownUsecaseFactory implements Factory<PreRaceUseCases> {
    private final PreRaceModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public PreRaceModule_ProvideVoteUpDownUsecaseFactory(PreRaceModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These asserts are active only when assertions are enabled. Otherwise a null provider
        // passes here and fails inside get.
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
    public PreRaceUseCases get() {
        // A null returned by the module becomes a NullPointerException carrying this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(this.module.provideVoteUpDownUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreRaceUseCases> create(PreRaceModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new PreRaceModule_ProvideVoteUpDownUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
