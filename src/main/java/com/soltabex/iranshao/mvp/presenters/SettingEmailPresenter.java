/*
 * Drives changing the account email. getCode requests a verification code for an address, and
 * setFinish submits the address together with a code. Each result goes to the attached
 * SettingEmailView. Both requests report failure through the same showErr, so the view shows one
 * error for either case. attachView must be called before either stream emits, and the lifecycle
 * hooks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.SettingEmailView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SettingEmailPresenter implements Presenter {

    UserInfoUsecase userInfoUsecase;
    SettingEmailView view;

    private Subscription subscription;
    private Subscription subscription1;

    @Inject
    public SettingEmailPresenter(UserInfoUsecase userInfoUsecase) {
        this.userInfoUsecase = userInfoUsecase;
    }

    public void getCode(String anEmail, boolean renew) {
        // The renew flag is passed to the use case unchanged. A success goes to CodeResponse,
        // which forwards it to showCodeResult.
        subscription = userInfoUsecase
                .getVertifyCodeEmail(anEmail, renew)
                .subscribe(
                        o -> CodeResponse(o),
                        o -> showErr(o));
    }

    final void showErr(Throwable throwable) {
        view.showErr();
    }

    final void CodeResponse(BaseResponse baseResponse) {
        view.showCodeResult(baseResponse);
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
        view = (SettingEmailView) v;
    }

    /**
     * 修改邮箱
     */
    public void setFinish(String anEmail, String aCode) {
        // A success reaches the view's showFinsh through finishResponse. A failure goes to the
        // same showErr that getCode uses.
        subscription1 = userInfoUsecase
                .setAccountEmail(anEmail, aCode)
                .subscribe(
                        o -> finishResponse(o),
                        o -> showErr(o));
    }

    final void finishResponse(BaseResponse baseResponse) {
        view.showFinsh(baseResponse);
    }
}
