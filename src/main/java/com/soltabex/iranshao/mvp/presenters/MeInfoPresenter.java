/*
 * Gives callers the user's profile request from UserInfoUsecase as an Observable, and leaves
 * subscribing to the caller. The presenter never assigns its public subscription field, and its
 * lifecycle callbacks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.MeResponse;
import com.soltabex.iranshao.mvp.views.MeInfoView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class MeInfoPresenter implements Presenter {
    private final UserInfoUsecase usecase;

    public Subscription subscription;
    private MeInfoView view;

    @Inject
    public MeInfoPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }


    @Override
    public void onStart() {

    }

    /**
     * Returns the use case's Observable as is, without subscribing, adding schedulers or handling
     * errors.
     */
    public rx.Observable<MeResponse> getMeInfo() {
        return usecase.getMeInfo();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        // Casts without checking; a view that is not a MeInfoView throws ClassCastException.
        view = (MeInfoView) v;
    }

    @Override
    public void onCreate() {

    }
}
