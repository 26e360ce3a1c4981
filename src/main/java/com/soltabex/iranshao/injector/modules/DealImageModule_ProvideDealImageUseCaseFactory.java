/*
 * Dagger factory that supplies a DealImageUseCase. It fetches a Repository, a UI Scheduler and an
 * executor Scheduler from its providers and passes them to
 * DealImageModule.provideDealImageUseCase. The module constructs a new object on each call and
 * this class stores no result, so repeated get calls return different instances unless an outer
 * wrapper caches them.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.DealImageUseCase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DealImageModule_ProvideDealImageUseCaseFactory
        implements Factory<DealImageUseCase> {
    private final DealImageModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public DealImageModule_ProvideDealImageUseCaseFactory(
            DealImageModule module,
            Provider<Repository> repositoryProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Scheduler> executorThreadProvider) {
        // These asserts are skipped when assertions are disabled. In that case a null argument is
        // kept and only causes a NullPointerException once get uses it.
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
    public DealImageUseCase get() {
        // The provider order matches the module method's parameters. A null return is turned into
        // a NullPointerException with this message, because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideDealImageUseCase(
                        repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that passes its four arguments straight to the constructor.
     */
    public static Factory<DealImageUseCase> create(
            DealImageModule module,
            Provider<Repository> repositoryProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Scheduler> executorThreadProvider) {
        return new DealImageModule_ProvideDealImageUseCaseFactory(
                module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
