/*
 * Fetches version information through UserInfoUsecase and shows it on an attached VersionView.
 * version stores the subscription, and onPause unsubscribes it, so no response reaches the view
 * after the pause. Errors are only printed; the view is not told about them.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.mvp.views.VersionView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class VersionPresenter implements Presenter {
    private VersionView view;
    private final UserInfoUsecase usecase;
    private Subscription subscription;

    @Inject
    public VersionPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(View v) {
        view = (VersionView) v;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        // Expects version() to have run first, because subscription starts as null.
        subscription.unsubscribe();
    }

    public void version() {
        // Each call replaces the stored subscription, so onPause cancels only the latest request.
        subscription = usecase.version().subscribe(this::versionResponse, this::showErrorView);
    }

    final void versionResponse(VersionResponse versionResponses) {
        // A null response is skipped, so the view keeps whatever it last showed.
        if (versionResponses != null) {
            view.show(versionResponses);
        }
    }

    final void showErrorView(Throwable throwable) {
        throwable.printStackTrace();

    }

}
