/*
 * Submits a new password, its confirmation and a secret through UserInfoUsecase, then shows the
 * result on the attached SettingPasswordView. The view must be attached before the stream emits,
 * because both handlers call it. The lifecycle methods do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.SettingPasswordView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SettingPasswordPresenter implements Presenter {

    UserInfoUsecase userInfoUsecase;

    SettingPasswordView view;

    Subscription subscription;

    @Inject
    public SettingPasswordPresenter(UserInfoUsecase userInfoUsecase) {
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
        view = (SettingPasswordView) v;
    }

    /**
     * 设置密码
     */
    public void setPassword(String secret, String password, String password_confirmation) {
        // All three strings go to the use case unchanged, and nothing here checks that password
        // equals password_confirmation. A success reaches showSuccess, and an error reaches
        // showErr.
        subscription = userInfoUsecase
                .setPawssword(secret, password, password_confirmation)
                .subscribe(
                        o -> showResponse(o),
                        o -> showErr(o));
    }

    final void showErr(Throwable throwable) {
        view.showErr();
    }

    final void showResponse(BaseResponse baseResponse) {
        view.showSuccess(baseResponse);
    }
}
