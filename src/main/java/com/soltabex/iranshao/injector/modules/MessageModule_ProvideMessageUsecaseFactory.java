/*
 * Supplies MessageUsecase objects by delegating to MessageModule's provider method. Wiring code
 * makes one instance through create, passing the module plus providers for a Repository, a
 * UI-thread Scheduler and an executor Scheduler. Each later get pulls fresh values from those
 * three providers, passes them to the module and returns the result. Nothing is cached here.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.MessageUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MessageModule_ProvideMessageUsecaseFactory implements Factory<MessageUsecase> {
    private final MessageModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> executorThreadProvider;

    public MessageModule_ProvideMessageUsecaseFactory(MessageModule module, Provider<Repository> repositoryProvider,
            Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        // Assertions run only when the JVM enables them, as with -ea. Without that, a null
        // provider is stored here and fails later with a NullPointerException inside get.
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
    public MessageUsecase get() {
        // The three arguments are resolved left to right before the module runs. A null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideMessageUsecase(this.repositoryProvider.get(), this.uiThreadProvider.get(), this.executorThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This factory method performs no extra work beyond the constructor, so each call yields a
     * new, independent factory.
     */
    public static Factory<MessageUsecase> create(MessageModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new MessageModule_ProvideMessageUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
