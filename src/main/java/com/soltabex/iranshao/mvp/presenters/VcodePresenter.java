/*
 * Thin presenter over VCodeUsecase. vCode and checkVertifyCode return its BaseResponse observables
 * unchanged and subscribe to nothing. The lifecycle hooks and attachView do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.VCodeUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends a verification code to a phone and checks the code typed in. The callers subscribe
 * themselves.
 */
public class VcodePresenter implements Presenter {

    private final VCodeUsecase usecase;

    @Inject
    public VcodePresenter(VCodeUsecase usecase) {
        this.usecase = usecase;
    }

    /**
     * No format check is made here; the phone string goes to the use case as it is.
     */
    public Observable<BaseResponse> vCode(String phone) {
        return usecase.vCode(phone);
    }

    /**
     * All three arguments are Strings, so a swapped pair still compiles: keep the order account,
     * code, then scene.
     */
    public Observable<BaseResponse> checkVertifyCode(String account, String code, String scene) {
        return usecase.checkVertifyCode(account, code, scene);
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

    }
}
