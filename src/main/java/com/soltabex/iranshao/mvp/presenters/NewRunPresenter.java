/*
 * Submits a new run through NewRunUsecase and reports the outcome to NewRunView. Loading is shown
 * before the request and hidden on either a response or an error. onCreate caches today and the
 * selected day from UserInfoUsecase, so getToday and getSelectedDay return null until it runs,
 * while isSelctedToday asks the use case on each call. onPause unsubscribes the pending request so
 * no callback reaches the view after that.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.NewRunResponse;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.mvp.views.NewRunView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

import rx.Subscription;
import rx.functions.Action1;

public class NewRunPresenter implements Presenter {
    private final NewRunUsecase usecase;
    private final UserInfoUsecase userInfoUsecase;

    private Subscription subscription;

    private NewRunView view;

    /**
     * A snapshot taken in onCreate; it is not refreshed afterwards.
     */
    private LocalDate today, selectedDay;

    @Inject
    public NewRunPresenter(NewRunUsecase usecase, UserInfoUsecase userInfoUsecase) {
        this.usecase = usecase;
        this.userInfoUsecase = userInfoUsecase;
    }

    @Override
    public void onCreate() {
        initSelectedDay();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        // Null until newRun has been called at least once.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        view = (NewRunView) v;
    }

    public void newRun(RunInfo runInfo) {
        view.showLoading();

        // A second newRun replaces this reference, so onPause cancels only the latest request.
        subscription = usecase.newRun(runInfo)
                .subscribe(new Action1<NewRunResponse>() {
                    @Override
                    public void call(NewRunResponse response) {
                        newRunResponse(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorView(throwable);
                    }
                });
    }

    private void initSelectedDay() {
        today = userInfoUsecase.getToday();
        selectedDay = userInfoUsecase.getSelectedDay();
    }

    public LocalDate getSelectedDay() {
        return selectedDay;
    }

    public boolean isSelctedToday() {
        return userInfoUsecase.isSelctedToday();
    }

    public LocalDate getToday() {
        return today;
    }

    final void newRunResponse(NewRunResponse response) {
        view.hideLoading();
        // success is compared as text with the constant first, so a null or "false" value takes
        // the else branch and passes response.error to the view.
        if ("true".equals(response.success)) {
            view.show(response.exercise);
        } else {
            view.onError(response.error);
        }
    }

    final void showErrorView(Throwable error) {
        view.hideLoading();
        error.printStackTrace();
        // The message is prefixed as text. A throwable with no message gives "error->null".
        view.onError("error->" + error.getMessage());
    }
}
