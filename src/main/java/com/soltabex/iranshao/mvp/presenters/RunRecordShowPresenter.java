/*
 * Presents a recorded run. It asks NewRunUsecase for the exercise record, saves the runner's
 * feeling and memo, posts a feed entry and requests storage permissions, then pushes each result
 * to the attached RunRecordShowView. Each request subscribes to a usecase Observable with one
 * success callback and one error callback. attachView must run before any result arrives, because
 * the result callbacks use view without a null check; only the permission callback checks for
 * null.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.Manifest;
import android.content.Context;

import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.NewExerciseResponse;
import com.soltabex.iranshao.mvp.views.RunRecordShowView;
import com.soltabex.iranshao.mvp.views.View;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class RunRecordShowPresenter implements Presenter {
    /**
     * Injected once through the constructor; every network call in this presenter goes through it.
     */
    private final NewRunUsecase usecase;
    /**
     * Overwritten by getData, putFeeling, putMemo and postFeed alike, so it holds only the most
     * recently started request.
     */
    private Subscription subscription;
    /**
     * Set by attachView through a cast of the generic View; passing a View of any other type
     * throws ClassCastException there.
     */
    RunRecordShowView view;
    private Subscription subscription1;

    @Inject
    public RunRecordShowPresenter(NewRunUsecase usecase) {
        this.usecase = usecase;
    }

    /**
     * Success path of getData, which hands the whole exercise response to the view unchanged.
     */
    final void ExerciseResponse(NewExerciseResponse response) {
        view.show(response);
    }

    /**
     * Error path of getData and postFeed; the failure is only printed, so the view is not told.
     */
    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * The three strings go to the usecase as given, with no parsing or checks here.
     */
    public void getData(String distance, String duration, String doneAt) {
        this.subscription = usecase.getExercise(distance, duration, doneAt)
                .subscribe(new Action1<NewExerciseResponse>() {
                    @Override
                    public void call(NewExerciseResponse response) {
                        ExerciseResponse(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErr(throwable);
                    }
                })
        ;
    }

    /**
     * Success path shared by putFeeling and putMemo, so the view reports both through
     * showPutFeelingSuccess.
     */
    final void FeelingResponse(BaseResponse response) {
        view.showPutFeelingSuccess(response);
    }

    final void showFeelingErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void putFeeling(String exerciseId, String feeling) {
        this.subscription = usecase.putFeeling(exerciseId, feeling)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        FeelingResponse(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showFeelingErr(throwable);
                    }
                })
        ;
    }

    /**
     * Reuses the feeling callbacks, so a saved memo reaches the view the same way as a saved
     * feeling.
     */
    public void putMemo(String exerciseId, String memo) {
        this.subscription = usecase.putMemo(exerciseId, memo)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        FeelingResponse(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showFeelingErr(throwable);
                    }
                })
        ;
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

    }

    @Override
    public void attachView(View v) {
        view = (RunRecordShowView) v;
    }

    /**
     * Requests read and write external storage together; RxPermissions emits a Boolean that is
     * true only when both are granted, and it goes to the view only if one is attached.
     */
    public void getPermission(Context context) {
        RxPermissions.getInstance(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (view != null) {
                            view.showPermmission(aBoolean);
                        }
                    }
                });
    }

    final void makeFeedResponse(BaseResponse response){

    }

    /**
     * Posts a feed entry of kind "create_exercise" for the given exercise; success goes to
     * makeFeedResponse and errors are printed through showErr.
     */
    public void postFeed(String exerciseId) {
        subscription = usecase.makeFeed("create_exercise", exerciseId)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        makeFeedResponse(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErr(throwable);
                    }
                })
        ;
    }
}
