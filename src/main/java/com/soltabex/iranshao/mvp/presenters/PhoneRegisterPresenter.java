/*
 * Presenter for phone registration that does not subscribe itself. register hands the
 * RegisterUsecase Observable back to the caller. setAccessTokenAndSlug then lets the caller store
 * the returned token and user slug in that use case.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.RegisterUsecase;
import com.soltabex.iranshao.entities.PhoneRegisterResponse;
import com.soltabex.iranshao.mvp.views.PhoneRegisterView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class PhoneRegisterPresenter implements Presenter {

    public Subscription subscription;

    public RegisterUsecase usecase;

    public PhoneRegisterView view;

    @Inject
    public PhoneRegisterPresenter(RegisterUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        view = (PhoneRegisterView) v;
    }

    /**
     * Returns the stream without subscribing; the caller decides when it runs and handles its
     * result.
     */
    public Observable<PhoneRegisterResponse> register(String phoneNum, String code, String pass) {
        return usecase.register(phoneNum, code, pass);
    }

    public void setAccessTokenAndSlug(String token, String slug) {
        // Passes the token and then the slug straight to the use case.
        usecase.setAccessToken(token);
        usecase.setUserSlug(slug);
    }
}
