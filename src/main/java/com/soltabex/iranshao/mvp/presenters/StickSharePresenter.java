/*
 * Sends status posts and photo uploads through TrainDetailInfoUseCase and passes the results to an
 * attached StickShareView. attachView must run before either request completes, because every
 * success and error callback uses view. Posting and uploading are separate calls, and both error
 * paths end in view.showPostErr, so the view cannot tell which request failed.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.mvp.views.StickShareView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class StickSharePresenter implements Presenter {
    private final TrainDetailInfoUseCase usecase;
    private Subscription subscription;

    private StickShareView view;

    @Inject
    public StickSharePresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(View v) {
        view = (StickShareView) v;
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

    /**
     * Passes all eight strings to the use case unchanged and in the same order; this method
     * neither checks nor converts any of them, including the two share flags.
     */
    public void postStauses(String body, String location, String latitude, String longitude, String photo_url, String exercise_id, String share_to_weibo
            , String share_to_weixin) {
        usecase.postStatuses(body, location, latitude, longitude, photo_url, exercise_id, share_to_weibo, share_to_weixin)
                .subscribe(this::postStatusReponse, this::showErr);
    }

    /**
     * Used only by the post path: prints the trace and reports a generic post failure.
     */
    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showPostErr();
    }

    final void postStatusReponse(PostStatusesResponse postStatusesResponse) {
        view.postStatusShow(postStatusesResponse);
    }

    public void uploadPhoto() {
        // Upload failures are logged and reported to the view as a post failure.
        usecase.upPhoto().subscribe(this::updateFileResponse, this::updateErr);
    }

    /**
     * The upload result goes straight to the view, which receives the whole UpPhotoResponse.
     */
    final void updateFileResponse(UpPhotoResponse upPhotoResponse) {
        view.uploadSuccess(upPhotoResponse);
    }

    final void updateErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showPostErr();
    }
}
