/*
 * Loads one feed detail, either a race or a user status, deletes a status, and forwards the
 * results to an attached FeedDetailView. attachView must run before any request because every
 * callback and initData touch the view. Each request stores its Rx subscription in one shared
 * field, which onPause cancels.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.FeedDetailUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedDetailRaceResponse;
import com.soltabex.iranshao.entities.FeedDetailUserResponse;
import com.soltabex.iranshao.mvp.views.FeedDetailView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class FeedDetailPresenter implements Presenter {

    private final FeedDetailUsecase usecase;
    private FeedDetailView view;
    private Subscription subscription;

    @Inject
    public FeedDetailPresenter(FeedDetailUsecase usecase) {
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
        // Cancels only the most recent request, since each call replaces the field; the field
        // starts null, so a request must have been started first.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        view = (FeedDetailView) v;
    }

    /**
     * Used for every failed request: it clears the loading indicator, reports an empty message and
     * switches the view to its empty state.
     */
    final void showErrorView(Throwable error) {
        view.loading(false);
        error.printStackTrace();
        view.onError("");
        view.showNull();
    }

    /**
     * The type chooses the endpoint: "fdrace" loads a race feed and "fduser" loads a user status;
     * any other value leaves the loading indicator on and starts no request.
     */
    public void initData(String type, String id) {
        view.loading(true);
        if ("fdrace".equals(type)) {
            subscription = usecase.getFeedDetailRace(id)
                    .subscribe(response -> getFeedDetailRaceResponse(response),
                            error -> showErrorView(error));
        } else if ("fduser".equals(type)) {
            subscription = usecase.getFeedDetailUser(id)
                    .subscribe(response -> getFeedDetailUserResponse(response),
                            error -> showErrorView(error));
        }
    }

    public void deleteStatus(String id) {
        // Overwrites the subscription from initData, so onPause will then cancel only this delete.
        subscription = usecase.deleteStatus(id)
                .subscribe(response -> deleteStatusResponse(response),
                        error -> showErrorView(error));
    }

    final void deleteStatusResponse(BaseResponse response) {
        // The response goes straight to the view without checking success, and loading is not
        // touched because deleteStatus never turned it on.
        view.deleteDetail(response);
    }

    final void getFeedDetailRaceResponse(FeedDetailRaceResponse response) {
        view.loading(false);
        // success is a string, so only the exact text "true" counts; a null response or any other
        // value shows the empty state.
        if (null != response && "true".equals(response.success)) {
            view.show(response.feed);
            response.toString();
        } else {
            view.showNull();
        }
    }


    final void getFeedDetailUserResponse(FeedDetailUserResponse response) {
        view.loading(false);
        if (null != response && "true".equals(response.success)) {
            view.show(response.status);
        } else {
            view.showNull();
        }
    }

}
