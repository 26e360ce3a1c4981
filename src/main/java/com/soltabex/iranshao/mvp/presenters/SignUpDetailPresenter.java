/*
 * Drives a single-registration screen: each of the add, update and delete calls starts a request
 * from the injected use case, keeps its Subscription in one shared field, and routes the result to
 * a matching handler that passes it to the attached view. attachView must run before any result
 * arrives, since every success handler writes to the view. Failures from all three requests go to
 * one handler that only prints the stack trace.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SignUpDetailUsecase;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.entities.response.RegistrationResp;
import com.soltabex.iranshao.mvp.views.SignUpDetailView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SignUpDetailPresenter implements Presenter {
    /**
     * Holds only the most recent request; each new call overwrites it, so onPause cancels just
     * that one.
     */
    private Subscription subscription;
    private final SignUpDetailUsecase usecase;
    private SignUpDetailView view;

    @Inject
    public SignUpDetailPresenter(SignUpDetailUsecase usecase) {
        this.usecase = usecase;
    }

    @Override public void onCreate() { }

    @Override public void onStart() { }

    @Override public void onStop() { }

    @Override public void onPause() {
        subscription.unsubscribe();
    }

    @Override public void attachView(View v) {
        view = (SignUpDetailView) v;
    }


    public void addRegistration(RegisterUser registerUser) {
        subscription = usecase.addRegistration(registerUser)
                .subscribe(this::addRegistrationResponse, this::showErrorView);
    }

    public void updateRegistration(RegisterUser registerUser) {
        subscription = usecase.updateRegistration(registerUser)
                .subscribe(this::updateRegistrationResponse, this::showErrorView);
    }

    public void deleteRegistration(String id) {
        subscription = usecase.deleteRegistration(id)
                .subscribe(this::deleteRegistrationResponse, this::showErrorView);
    }

    final void deleteRegistrationResponse(final BaseResp resp) {
        view.deleteRegistration(resp);
    }

    final void updateRegistrationResponse(final RegistrationResp resp) {
        view.updateRegistration(resp);
    }

    /**
     * Null responses are dropped here, unlike update and delete, which pass their response on
     * unchanged.
     */
    final void addRegistrationResponse(final RegistrationResp response) {
        if (response != null) {
            view.show(response);
        }
    }

    final void showErrorView(Throwable error) {
        error.printStackTrace();
    }
}
