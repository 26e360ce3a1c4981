/*
 * Produces NewFeatureUsecase instances on request by calling NewFeatureModule.provideVCodeUsecase.
 * The module and three providers are fixed at construction. Each get then supplies the module with
 * the current Repository, the UI Scheduler and the executor Scheduler, and returns what the module
 * builds. Because that module method calls new, three get calls on one factory yield three
 * distinct usecases.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewFeatureUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class NewFeatureModule_ProvideVCodeUsecaseFactory implements Factory<NewFeatureUsecase> {
    private final NewFeatureModule module;
    /**
     * This field is written fully qualified, but it is the same javax.inject.Provider type as the
     * imported one.
     */
    private final javax.inject.Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public NewFeatureModule_ProvideVCodeUsecaseFactory(NewFeatureModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // These null checks are active only with assertions enabled. Otherwise a null is accepted
        // and surfaces as a NullPointerException when get dereferences it.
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
    public NewFeatureUsecase get() {
        // If the module returns null, this throws NullPointerException rather than handing null to
        // the caller.
        return Preconditions.checkNotNull(this.module.provideVCodeUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewFeatureUsecase> create(NewFeatureModule module, javax.inject.Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new NewFeatureModule_ProvideVCodeUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
