/*
 * Presenter for the training-plan screen: each public method asks the injected
 * TrainDetailInfoUseCase for an Observable and subscribes with a pair of callbacks that pass the
 * result or the error to the attached SeeTrainingPlanA. attachView must run before any request
 * completes, because every callback uses view without a null check. getdata is the exception: it
 * returns the Observable without subscribing, so the caller subscribes and handles the results.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SeeTrainingPlanPresenter implements Presenter {
    private final TrainDetailInfoUseCase usecase;
    private Subscription subscription;
    private Subscription subscription1;//结束计划的
    /**
     * Set only by attachView and null until then.
     */
    SeeTrainingPlanA view;

    @Inject
    public SeeTrainingPlanPresenter(TrainDetailInfoUseCase usecase) {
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
     * Nothing subscribes here, so no request is sent until the caller subscribes to the returned
     * Observable.
     */
    public Observable<WeekDetailTrainInfoResponse> getdata(int planid, String planweekid) {
        return usecase.getWeekTrainInfo(planid, planweekid);
    }

    public void stop(String id) {
        // The Subscription is kept in subscription1, and a failure goes to showErrorView, which
        // shows a generic error without the throwable's details.
        subscription1 = usecase.getTrainStop(id)
                .subscribe(this::StopResponse, this::showErrorView);
    }

    final void StopResponse(BaseResponse planInfoResponse) {
        view.stopPlan(planInfoResponse);
    }

    final void showErrorView(Throwable e) {
        view.showErr();
    }

    /**
     * plan info
     *
     * @param id
     */
    public void trainPlanInfo(String id) {
        usecase.trainPlanInfo(id)
                .subscribe(this::trainPlanInfoResponse, this::trainPlanErr);
    }

    final void trainPlanErr(Throwable throwable) {
        // Unlike the other error handlers, this one turns the throwable into a message through
        // ExceptionsHelper before passing it to the view.
        String err = ExceptionsHelper.getInstance().throwableType(throwable);
        view.showTrainPlanErr(err);
    }

    final void trainPlanInfoResponse(TrainPlansWeeksResponse trainPlansWeeksResponse) {
        view.showTrainPlanInfo(trainPlansWeeksResponse);
    }

    /**
     * plan status
     *
     * @param status
     * @param id
     */
    public void generateStatus(String status, String id) {
        usecase.GenerateTrainPlanPostBy(status, id)
                .subscribe(this::GenerateStatusResponse, this::showGenerateErr);
    }

    final void showGenerateErr(Throwable throwable) {
        view.showErr();
    }

    final void GenerateStatusResponse(BaseResponse baseResponse) {
        view.showGeneratePostBy(baseResponse);
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        // This is a cast, so attaching any View that is not a SeeTrainingPlanA throws
        // ClassCastException.
        view = (SeeTrainingPlanA) v;
    }

}
