/*
 * A presenter for the race-info screen that passes race and training-plan requests on to
 * `UserInfoUsecase` and hands plan summaries to the attached `RaceInfoView`. `getRaceInfo` returns
 * the stream unsubscribed for the caller to handle. `trainPlanSummary` and `makeFeed` subscribe
 * themselves. The summary result is pushed into `view`, so `attachView` must run before that
 * response arrives.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.response.TrainPlanSummaryResp;
import com.soltabex.iranshao.mvp.views.RaceInfoView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class RaceInfoPresenter implements Presenter {
    public Subscription subscription;
    public UserInfoUsecase userInfoUsecase;
    public RaceInfoView view;

    @Inject
    public RaceInfoPresenter(UserInfoUsecase userInfoUsecase) {
        this.userInfoUsecase = userInfoUsecase;
    }

    public Observable<RaceInfoResponse> getRaceInfo(){
        // No subscription is made here, so the caller must subscribe to get the response.
        return userInfoUsecase.getRaceInfo();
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
        // Throws `ClassCastException` if the given view is not a `RaceInfoView`.
        view = (RaceInfoView) v;
    }
    @Override
    public void onCreate() {
    }

    public void trainPlanSummary(String id) {
        // On failure the stack trace is only printed and the view receives nothing.
        userInfoUsecase.trainPlanSummary(id).subscribe(this::trainPlanSummaryResponse, e -> e.printStackTrace());
    }

    public void makeFeed(final String id) {
        // Always sends the fixed feed type "finish_train_plan" with the plan id.
        userInfoUsecase.makeFeed("finish_train_plan", id).subscribe(resp -> makeFeedResponse(resp), e -> e.printStackTrace());
    }

    final void makeFeedResponse(BaseResponse response) {

    }

    final void trainPlanSummaryResponse(TrainPlanSummaryResp trainPlanSummaryResp) {
        // `view` stays null until `attachView` runs, so an earlier result would throw here.
        view.showTrainPlanSummary(trainPlanSummaryResp);
    }

    public boolean checkTrainPlanFinish(String id) {
        return userInfoUsecase.getTrainPlanFinish(id);
    }

    public void setTrainPlanFinish(String id) {
        userInfoUsecase.setTrainPlanFinish(id);
    }
}
