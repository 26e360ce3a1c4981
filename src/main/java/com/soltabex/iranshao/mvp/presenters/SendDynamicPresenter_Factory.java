/*
 * Dagger factory that produces a new SendDynamicPresenter on each get() call, built with the use
 * case the Provider returns at that time; create wraps a Provider in a new factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendDynamicPresenter_Factory
        implements Factory<SendDynamicPresenter> {
    private final Provider<TrainDetailInfoUseCase> usecaseProvider;

    public SendDynamicPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
        // This check runs only when assertions are enabled.
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public SendDynamicPresenter get() {
        return new SendDynamicPresenter(usecaseProvider.get());
    }

    public static Factory<SendDynamicPresenter> create(
            Provider<TrainDetailInfoUseCase> usecaseProvider) {
        return new SendDynamicPresenter_Factory(usecaseProvider);
    }
}
