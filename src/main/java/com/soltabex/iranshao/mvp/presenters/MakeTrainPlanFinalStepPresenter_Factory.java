/*
 * Supplies MakeTrainPlanFinalStepPresenter instances for Dagger. Each get() builds a new presenter
 * with the use case the provider returns at that moment, and create() wraps a provider into such a
 * factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeTrainPlanFinalStepPresenter_Factory implements Factory<MakeTrainPlanFinalStepPresenter> {
    private final Provider<TrainDetailInfoUseCase> usecaseProvider;

    public MakeTrainPlanFinalStepPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {
        // This null check runs only when Java assertions are enabled.
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public MakeTrainPlanFinalStepPresenter get() {
        return new MakeTrainPlanFinalStepPresenter(usecaseProvider.get());
    }

    public static Factory<MakeTrainPlanFinalStepPresenter> create(
            Provider<TrainDetailInfoUseCase> usecaseProvider) {
        return new MakeTrainPlanFinalStepPresenter_Factory(usecaseProvider);
    }
}
