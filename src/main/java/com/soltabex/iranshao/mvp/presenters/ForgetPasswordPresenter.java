/*
 * Drives a password-recovery flow in three steps: getVertifyCode requests a code for a phone or
 * email, checkVertifyCode checks the code the user typed, and resetPasswordAndLogin sets the new
 * password and logs in. Each step subscribes to an Rx stream from UserInfoUsecase and sends the
 * result or error to a screen. The first two steps report to the view set by attachView. The reset
 * step reports to the one set by attachRestPassworldView. All three share one subscription field.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ResetPassworldResponse;
import com.soltabex.iranshao.mvp.views.ForgetPasswordView;
import com.soltabex.iranshao.mvp.views.RestPasswordView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class ForgetPasswordPresenter implements Presenter {


    /**
     * Used by the code-request and code-check handlers, so attachView must run before either of
     * those requests completes.
     */
    private ForgetPasswordView view;
    /**
     * Set only by attachRestPassworldView, which must run before resetPasswordAndLogin emits a
     * result or an error.
     */
    private RestPasswordView restPasswordView;
    private UserInfoUsecase userInfoUsecase;
    /**
     * Holds only the latest request's subscription, because each call overwrites it.
     */
    private Subscription subscription;

    @Inject
    public ForgetPasswordPresenter(UserInfoUsecase userInfoUsecase) {
        this.userInfoUsecase = userInfoUsecase;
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
    public void onCreate() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any view that is not a ForgetPasswordView.
        view = (ForgetPasswordView) v;
    }

    public void getVertifyCode(String phone ,String email,boolean isEmail){
        // The three arguments go to the use case unchanged. Success reaches getvertifyCodeRes and
        // failure reaches showErr.
        subscription = userInfoUsecase.getVertifyCode(phone, email, isEmail)
                .subscribe(this::getvertifyCodeRes,this::showErr);
    }

    public void checkVertifyCode(String phone, String vertifycode){
        // The use case's third argument is passed as null here.
        subscription =  userInfoUsecase.checkVertifyCode(phone,vertifycode,null)
                .subscribe(this::checkVertifyCodeRes,this::showCheckErr);
    }

    /**
     * Failures while checking a code are printed, and the view is told that the request failed.
     */
    void showCheckErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showErr();
    }

    void checkVertifyCodeRes(BaseResponse response) {
        view.showCheckResult(response);
    }

    public void resetPasswordAndLogin(String data, String passworld1, String inputPasswordVertify, String vertifyCode){
        // Both outcomes go to restPasswordView through login and loginErr, not to the code view.
        subscription = userInfoUsecase.resetPasswordAndLogin(data,passworld1,inputPasswordVertify,vertifyCode)
                .subscribe(this::login,this::loginErr);
    }

    void loginErr(Throwable throwable) {
        throwable.printStackTrace();
        restPasswordView.showErr();
    }

    void login(ResetPassworldResponse resetPassworldResponse) {
        restPasswordView.login(resetPassworldResponse);
    }


    /**
     * Unlike showCheckErr, this handler does not print the throwable before notifying the view.
     */
    void showErr(Throwable throwable) {
        view.showErr();
    }

    void getvertifyCodeRes(BaseResponse response) {
        view.getVertifySuccess(response);
    }

    public void attachRestPassworldView(View v) {
        // The cast throws ClassCastException for any view that is not a RestPasswordView.
        this.restPasswordView = (RestPasswordView) v;

    }
}
