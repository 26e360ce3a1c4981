/*
 * Supplies ActionSetPresenter instances for Dagger. Each get() takes a use case from the provider
 * and builds a new presenter, so nothing is cached.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ActionSetUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionSetPresenter_Factory implements Factory<ActionSetPresenter> {
    private final Provider<ActionSetUsecase> usecaseProvider;

    public ActionSetPresenter_Factory(Provider<ActionSetUsecase> usecaseProvider) {
        // Checked only when Java assertions are enabled.
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public ActionSetPresenter get() {
        return new ActionSetPresenter(usecaseProvider.get());
    }

    public static Factory<ActionSetPresenter> create(Provider<ActionSetUsecase> usecaseProvider) {
        return new ActionSetPresenter_Factory(usecaseProvider);
    }
}
