/*
 * Sends follow and unfollow requests for an id through the injected use case and reports to the
 * attached view only the success flag of each FollowResponse. Both requests share one Subscription
 * field, so a second call replaces the reference to the first. Errors are printed and never reach
 * the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SocietyFollowUsecase;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.mvp.views.SocietyFollowView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SocietyFollowPresenter implements Presenter {
    public Subscription subscription;
    public SocietyFollowUsecase usecase;

    private SocietyFollowView view;

    @Inject
    public SocietyFollowPresenter(SocietyFollowUsecase usecase) {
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

    /**
     * Unlike the sign-up presenters, pausing leaves any running follow request subscribed.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        this.view = (SocietyFollowView) v;
    }

    public void follow(String id) {
        subscription = usecase.follow(id)
                .subscribe(this::followResponse, this::showErrorView);
    }

    public void unfollow(String id) {
        subscription = usecase.unfollow(id)
                .subscribe(this::unfollowResponse, this::showErrorView);
    }

    final void unfollowResponse(FollowResponse FollowResponse) {
        this.view.unfollow(FollowResponse.success);
    }

    final void followResponse(FollowResponse FollowResponse) {
        this.view.follow(FollowResponse.success);
    }

    /**
     * On failure the view gets no callback.
     */
    final void showErrorView(Throwable throwable) {
        throwable.printStackTrace();
    }

}
