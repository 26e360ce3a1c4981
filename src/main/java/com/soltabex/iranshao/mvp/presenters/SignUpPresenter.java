/*
 * Loads the list of registrations for the sign-up screen: getRegistraionList turns the view's
 * loading state on, subscribes to the use case, and both the success and error handlers turn it
 * off again, so the indicator clears whichever way the request ends. Only the user_registrations
 * field of a non-null response reaches the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SignUpUsecase;
import com.soltabex.iranshao.entities.response.RegistrationListResponse;
import com.soltabex.iranshao.mvp.views.SignUpView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SignUpPresenter implements Presenter {
    private Subscription subscription;
    private final SignUpUsecase usecase;
    private SignUpView view;

    @Inject
    public SignUpPresenter(SignUpUsecase usecase) {
        this.usecase = usecase;
    }

    @Override public void onCreate() { }

    @Override public void onStart() { }

    @Override public void onStop() { }

    @Override public void onPause() {
        // Cancels the latest list request; the field is only set by getRegistraionList.
        subscription.unsubscribe();
    }

    @Override public void attachView(View v) {
        view = (SignUpView) v;
    }

    public void getRegistraionList() {
        view.loading(true);
        subscription = usecase.getRegistraionList()
                .subscribe(this::addRegistrationResponse, this::showErrorView);
    }

    final void addRegistrationResponse(final RegistrationListResponse response) {
        view.loading(false);
        if (response != null) {
            view.show(response.user_registrations);
        }
    }

    final void showErrorView(Throwable error) {
        view.loading(false);
        error.printStackTrace();
    }
}
