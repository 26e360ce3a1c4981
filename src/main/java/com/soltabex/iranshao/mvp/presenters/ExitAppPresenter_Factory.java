/*
 * Builds ExitAppPresenter objects on demand: the static create stores the ExitAppUsecase provider,
 * and every get call pulls a usecase from it and returns a fresh presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ExitAppUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitAppPresenter_Factory implements Factory<ExitAppPresenter> {
    private final Provider<ExitAppUsecase> usecaseProvider;

    public ExitAppPresenter_Factory(Provider<ExitAppUsecase> usecaseProvider) {
        // This null check is skipped unless assertions are enabled, so a null provider would
        // otherwise fail at the first get.
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public ExitAppPresenter get() {
        return new ExitAppPresenter(usecaseProvider.get());
    }

    public static Factory<ExitAppPresenter> create(Provider<ExitAppUsecase> usecaseProvider) {
        return new ExitAppPresenter_Factory(usecaseProvider);
    }
}
