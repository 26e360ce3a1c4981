/*
 * A factory that builds a new `RecentRunStatusPresenter` on each `get()`, with a
 * `TrainDetailInfoUseCase` pulled from the stored provider. `create` is the static way to obtain
 * it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentRunStatusPresenter_Factory
implements Factory<RecentRunStatusPresenter> {
    private final Provider<TrainDetailInfoUseCase> usecaseProvider;

    public RecentRunStatusPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
        // The assert works only when assertions are enabled; a null provider would otherwise fail
        // on the first `get()`.
        assert (usecaseProvider != null);
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public RecentRunStatusPresenter get() {
        return new RecentRunStatusPresenter(this.usecaseProvider.get());
    }

    public static Factory<RecentRunStatusPresenter> create(Provider<TrainDetailInfoUseCase> usecaseProvider) {
        return new RecentRunStatusPresenter_Factory(usecaseProvider);
    }
}
