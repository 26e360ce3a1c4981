/*
 * Loads the list of connected devices through the use case and shows it, or a mapped error, on the
 * attached data import view. getDevicesList starts the request and the lifecycle callbacks are
 * empty. attachView has to come before the response because both handlers write to mImportView.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DevicesUsecase;
import com.soltabex.iranshao.entities.DevicesListResponse;
import com.soltabex.iranshao.mvp.views.DataImportView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class DataImportPresenter implements Presenter{
    private final DevicesUsecase mUsecase;
    public Subscription mSubscription;
    private DataImportView mImportView;

    @Inject
    public DataImportPresenter(DevicesUsecase usecase) {
        mUsecase = usecase;
    }

    public void getDevicesList() {
        mUsecase.getConnectDevices().subscribe(this::DevicesResponse, this::showErr);
    }

    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        // The error is printed first and then mapped by ExceptionsHelper into the form the view's
        // showErr takes.
        mImportView.showErr(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    final void DevicesResponse(DevicesListResponse devicesListResponse) {
        mImportView.showData(devicesListResponse);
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
        mImportView = (DataImportView) v;
    }

    @Override
    public void onCreate() {

    }
}
