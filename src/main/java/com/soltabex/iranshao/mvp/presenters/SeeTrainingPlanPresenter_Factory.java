/*
 * Dagger factory that builds a new SeeTrainingPlanPresenter on each get(), taking the use case
 * from the Provider at that moment; create is the static entry point that wraps a Provider in a
 * new factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeTrainingPlanPresenter_Factory
        implements Factory<SeeTrainingPlanPresenter> {
    private final Provider<TrainDetailInfoUseCase> usecaseProvider;

    public SeeTrainingPlanPresenter_Factory(
            Provider<TrainDetailInfoUseCase> usecaseProvider) {
        // Checked only when assertions are enabled; otherwise a null Provider fails later, inside
        // get.
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public SeeTrainingPlanPresenter get() {
        return new SeeTrainingPlanPresenter(usecaseProvider.get());
    }

    public static Factory<SeeTrainingPlanPresenter> create(
            Provider<TrainDetailInfoUseCase> usecaseProvider) {
        return new SeeTrainingPlanPresenter_Factory(usecaseProvider);
    }

}
