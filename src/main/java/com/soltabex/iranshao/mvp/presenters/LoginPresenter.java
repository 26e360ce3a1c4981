/*
 * Logs a user in with a name and password through LoginUsecase. The view shows a loading state
 * while the request runs, and the outcome goes to LoginView.login. A failed request is turned into
 * a response whose success is "false", so the view handles failed requests and rejected logins
 * through the same callback. onPause cancels a pending login.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.LoginUsecase;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class LoginPresenter implements Presenter {
    private LoginView view;
    private Subscription subscription;
    private final LoginUsecase usecase;

    @Inject
    public LoginPresenter(LoginUsecase usecase) {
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
        // No subscription exists yet if no login was attempted
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        this.view = (LoginView) v;
    }

    public void userLogin(String name,String password){
        // Loading starts before subscribing. Both the response path and the error path turn it off
        // again.
        view.loading(true);
        subscription = usecase.userLogin(name,password)
                .subscribe(this::userLoginResponse,this::showErrorView);
    }

    void userLoginResponse(UserLoginResponse userLoginResponse) {

        view.loading(false);
        // success is compared as a string. Null or any value other than "true" takes the else
        // branch.
        if("true".equals(userLoginResponse.success)){
            view.login(userLoginResponse);
        }else {
            view.login(userLoginResponse);
        }
    }

    void showErrorView(Throwable throwable) {
        view.loading(false);
        throwable.printStackTrace();
        // The built response sets only success, so its other fields keep their default values.
        UserLoginResponse response = new UserLoginResponse();
        response.success = "false";
        view.login(response);
    }

}
