/*
 * Presenter for the push-setting screen. Each public method subscribes to one DevicesUsecase call
 * and sends success and failure to a matching final handler, and those handlers write to
 * statusView. statusView stays null until attachView runs, so attachView must be called before any
 * request. Only getStatus keeps its Subscription in mSubscription.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DevicesUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.SwitchStateResponse;
import com.soltabex.iranshao.mvp.views.SettingPushStatusView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Forwards push switch state and race/plan toggle results to the attached view. A failed toggle
 * reaches the view as an unsuccessful response; other errors are only printed.
 */
public class SettingPushStatusPesenter implements Presenter {

    private SettingPushStatusView statusView;
    private final DevicesUsecase mUsecase;
    private Subscription mSubscription;

    @Inject
    public SettingPushStatusPesenter(DevicesUsecase usecase) {
        this.mUsecase = usecase;
    }

    public void getStatus() {
        // No scheduler is chosen here, so the callbacks run on whatever thread the use case's
        // Observable emits on.
        mSubscription = mUsecase.getSwitchState()
                .subscribe(response -> showStatus(response),
                        throwable -> showStatusErr(throwable));
    }

    /**
     * A failed switch-state fetch never reaches the view, so the view keeps showing whatever state
     * it had before.
     */
    final void showStatusErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    final void showStatus(SwitchStateResponse response) {
        statusView.showStatus(response);
    }

    /**
     * status is passed to the use case unchanged; this class does not check its range.
     */
    public void setRaceStatus(int status) {
        mUsecase.setStatusRace(status)
                .subscribe(response -> raceStatusResponse(response),
                        throwable -> showRaceStatusErr(throwable));
    }

    final void showRaceStatusErr(Throwable throwable) {
        throwable.printStackTrace();
        // The BaseResponse from the no-argument constructor lets a failure and a server reply
        // reach the same view method.
        statusView.showRaceResponse(new BaseResponse());
    }

    final void raceStatusResponse(BaseResponse response) {
        statusView.showRaceResponse(response);
    }

    public void setPlanStatus(int status) {
        mUsecase.setPlanRace(status)
                .subscribe(response -> planStatusResponse(response),
                        throwable -> showPlanStatusErr(throwable));
    }

    final void showPlanStatusErr(Throwable throwable) {
        throwable.printStackTrace();
        // This does the same as showRaceStatusErr, but for the plan toggle and through
        // showPlanResponse.
        statusView.showPlanResponse(new BaseResponse());
    }

    final void planStatusResponse(BaseResponse response) {
        statusView.showPlanResponse(response);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view passed in is not a SettingPushStatusView.
        statusView = (SettingPushStatusView) v;
    }
}
