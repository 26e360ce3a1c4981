/*
 * Dagger factory that creates a CountryCityUsecase. It obtains a Repository and the two Schedulers
 * from its providers and forwards them to CountryCityModule.provideCountryCityUsecase. It holds
 * only the module and the providers, so it has no state of its own. Each get builds a new use
 * case, and sharing one is left to whatever wraps the factory.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.CountryCityUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class CountryCityModule_ProvideCountryCityUsecaseFactory
        implements Factory<CountryCityUsecase> {
    private final CountryCityModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public CountryCityModule_ProvideCountryCityUsecaseFactory(
            CountryCityModule module,
            Provider<Repository> repositoryProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Scheduler> executorThreadProvider) {
        // Null checks here depend on assertions being enabled. When they are off, a null
        // dependency is not caught until get calls through it and throws a NullPointerException.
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
    public CountryCityUsecase get() {
        // The three providers are queried on every call, in order: repository, UI scheduler,
        // executor scheduler. A null from the module becomes a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideCountryCityUsecase(
                        repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, taking the same four arguments in the same order.
     */
    public static Factory<CountryCityUsecase> create(
            CountryCityModule module,
            Provider<Repository> repositoryProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Scheduler> executorThreadProvider) {
        return new CountryCityModule_ProvideCountryCityUsecaseFactory(
                module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
