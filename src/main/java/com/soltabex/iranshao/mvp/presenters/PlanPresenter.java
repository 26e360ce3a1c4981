/*
 * Loads the training plan list for a PlanView. getData subscribes to the TrainDetailInfoUseCase
 * plan stream and sends a success to showSuccess. An error is printed and then shown through
 * showErr as the message from ExceptionsHelper. attachView must run first, since both handlers
 * call the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.TrainListResponse;
import com.soltabex.iranshao.mvp.views.PlanView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 计划
 */

public class PlanPresenter implements Presenter {
    private PlanView view;
    private TrainDetailInfoUseCase usecase;
    private Subscription subscription;

    @Inject
    public PlanPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    public void getData() {
        // The subscription is stored in a field, and each call replaces the previous one.
        subscription = usecase.getTrainPlanList().subscribe(this::PlanListResponse, this::showErrorView);
    }

    final void PlanListResponse(TrainListResponse trainListResponse) {
        view.showSuccess(trainListResponse);
    }

    /**
     * The stack trace is printed before the text shown to the user is derived from the throwable.
     */
    final void showErrorView(Throwable ex) {
        ex.printStackTrace();
        String msg = ExceptionsHelper.getInstance().throwableType(ex);
        view.showErr(msg);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        view = (PlanView) v;
    }
}
