/*
 * Presenter for the run-record detail screen. It fetches a record's detail, saves an edited memo
 * and requests storage permissions, and passes each result to a ShowRunRecordView. The fetch and
 * memo handlers call the view without a null check, so attachView must be called first. Fetch
 * failures and memo failures share showErr.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.Manifest;
import android.content.Context;

import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RundisplayResponse;
import com.soltabex.iranshao.mvp.views.ShowRunRecordView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.Subscription;

public class ShowRunRecordPresenter implements Presenter {

    private ShowRunRecordView view;
    private NewRunUsecase usecase;
    private Subscription subscription;

    @Inject
    public ShowRunRecordPresenter(NewRunUsecase usecase) {
        this.usecase = usecase;
    }

    public void getData(String exercise_id) {
        // Only this fetch's Subscription is stored, and each call overwrites the one before it.
        subscription = usecase.getHistoryItemDetail(exercise_id)
                .subscribe(response -> itemDetailResponse(response),
                        throwable -> showErr(throwable));
    }

    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        // ExceptionsHelper turns the throwable into the value that onError takes; the stack trace
        // is printed as well.
        view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    final void itemDetailResponse(RundisplayResponse runDisplayResponse) {
        view.show(runDisplayResponse);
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
        view = (ShowRunRecordView) v;
    }

    @Override
    public void onCreate() {

    }

    public void getPermission(Context context) {
        // RxPermissions answers this two-permission request with one granted flag.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // This is the only callback here that checks for a missing view.
                    if (view != null) {
                        view.showPermmission(granted);
                    }
                });
    }

    public void updateNote(String exercise_id, String memo) {
        // A memo failure goes to the same showErr as a fetch failure, so onError alone does not
        // show which request failed.
        usecase.putMemo(exercise_id, memo)
                .subscribe(response -> putMemoResponse(response),
                        throwable -> showErr(throwable));
    }

    final void putMemoResponse(BaseResponse baseResponse) {
        view.changeMemo(baseResponse);
    }
}
