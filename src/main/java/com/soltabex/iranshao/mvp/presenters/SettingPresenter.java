/*
 * Subscribes to UserInfoUsecase.execute, a stream of strings, and routes each string to
 * onCharactersReceived and any error to showErrorView. No view is stored, because attachView and
 * the lifecycle methods leave the presenter unchanged. The only state is the subscription from the
 * latest askForVerifyCode call.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SettingPresenter implements Presenter {

    private final UserInfoUsecase userInfoUsecase;

    private Subscription subscription;

    @Inject
    public SettingPresenter(UserInfoUsecase userInfoUsecase) {
        this.userInfoUsecase = userInfoUsecase;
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

    public void askForVerifyCode() {
        // Each call subscribes anew and overwrites the stored handle.
        subscription = userInfoUsecase.execute()
                .subscribe(s -> onCharactersReceived(s),
                        o -> showErrorView(o));
    }

    final void showErrorView(Throwable throwable) {

    }

    final void onCharactersReceived(String s) {

    }
}
