/*
 * Sends a registration id and an app version code through UserInfoUsecase.setJpush and passes the
 * reply to the attached JpushView. Errors are only printed, so the view is never told that a call
 * failed.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.JpushView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class JpushPresenter implements Presenter {
    private JpushView view;
    /**
     * Replaced on every setJpushInfo call. None of the lifecycle methods unsubscribe it.
     */
    private Subscription subscription;
    private final UserInfoUsecase usecase;

    @Inject
    public JpushPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }

    public void setJpushInfo(String registration_id, String app_version_code) {
        // Both strings are passed to the use case unchanged.
        subscription = usecase.setJpush(registration_id, app_version_code)
                .subscribe(this::setJpushResponse,this::showErr);
    }

    void showErr(Throwable throwable) {
        // Nothing else happens on failure, and the view is not notified.
        throwable.printStackTrace();
    }

    void setJpushResponse(BaseResponse response) {
        // attachView must have run before the reply arrives, or view is null.
        view.pushState(response);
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
        view  = (JpushView) v;
    }
}
