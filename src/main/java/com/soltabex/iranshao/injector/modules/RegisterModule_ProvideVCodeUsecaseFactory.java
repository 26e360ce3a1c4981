/*
 * Produces RegisterUsecase instances by forwarding to RegisterModule.provideVCodeUsecase. The
 * module and providers for the Repository, UI-thread Scheduler and executor Scheduler are fixed at
 * construction. Each get resolves those three in order and returns what the module builds. Because
 * the module uses new, two calls to get yield two distinct objects.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.RegisterUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterModule_ProvideVCodeUsecaseFactory implements Factory<RegisterUsecase> {
    private final RegisterModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public RegisterModule_ProvideVCodeUsecaseFactory(RegisterModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These null checks apply only with assertions enabled. Without them, a null is stored and
        // triggers a NullPointerException in get.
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
    public RegisterUsecase get() {
        // This throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(this.module.provideVCodeUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterUsecase> create(RegisterModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new RegisterModule_ProvideVCodeUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
