/*
 * A factory that builds a fresh `RaceInfoPresenter` on each `get()`, with a `UserInfoUsecase`
 * taken from the stored provider. `create` is the static way to obtain one.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaceInfoPresenter_Factory
implements Factory<RaceInfoPresenter> {
    private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

    public RaceInfoPresenter_Factory(Provider<UserInfoUsecase> userInfoUsecaseProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider fails
        // later, inside `get()`.
        assert (userInfoUsecaseProvider != null);
        this.userInfoUsecaseProvider = userInfoUsecaseProvider;
    }

    @Override
    public RaceInfoPresenter get() {
        return new RaceInfoPresenter(this.userInfoUsecaseProvider.get());
    }

    public static Factory<RaceInfoPresenter> create(Provider<UserInfoUsecase> userInfoUsecaseProvider) {
        return new RaceInfoPresenter_Factory(userInfoUsecaseProvider);
    }
}
