/*
 * Dagger factory for MakeTrainingPlanPresenter: get() creates a fresh presenter on each call from
 * the use case the provider returns, and create() wraps a provider into such a factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeTrainingPlanPresenter_Factory implements Factory<MakeTrainingPlanPresenter> {
    private final Provider<TrainDetailInfoUseCase> usecaseProvider;

    public MakeTrainingPlanPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, inside
        // get().
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public MakeTrainingPlanPresenter get() {
        return new MakeTrainingPlanPresenter(usecaseProvider.get());
    }

    public static Factory<MakeTrainingPlanPresenter> create(
            Provider<TrainDetailInfoUseCase> usecaseProvider) {
        return new MakeTrainingPlanPresenter_Factory(usecaseProvider);
    }
}
