/*
 * Handles setting the account phone number. getVertify requests a verification code for a mobile
 * number, with an email and a resend flag, and setPhone submits the number with a verify code.
 * Successes go to the attached SettingPhoneNumberView's showCode and finish. Failures of either
 * call share showErr, which also prints the stack trace. attachView must be called before either
 * stream emits, and the lifecycle hooks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.SettingPhoneNumberView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SettingPhoneNumberPresenter implements Presenter {

    private UserInfoUsecase usercase;
    private Subscription subscription;
    private Subscription subscription1;


    SettingPhoneNumberView view;

    @Inject
    public SettingPhoneNumberPresenter(UserInfoUsecase usercase) {
        this.usercase = usercase;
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
        view = (SettingPhoneNumberView) v;
    }

    public void getVertify(String mobile, String email, boolean resend) {
        // The handle is stored in subscription. setPhone writes the same field, so only the handle
        // of the most recent request is held.
        subscription = usercase
                .getVertifyCode(mobile, email, resend)
                .subscribe(
                        o -> successResp(o),
                        o -> showErr(o));
    }

    /**
     * Printing the stack trace before notifying the view leaves a log of the cause, which the view
     * never receives.
     */
    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showErr();
    }

    final void successResp(BaseResponse baseResponse) {
        view.showCode(baseResponse);
    }

    public void setPhone(String mobile, String verify_code) {
        subscription = usercase
                .setAccountPhone(mobile, verify_code)
                .subscribe(
                        o -> successok(o),
                        o -> showErr(o));
    }

    final void successok(BaseResponse baseResponse) {
        view.finish(baseResponse);
    }
}
