/*
 * Loads the notification list in pages through the user info usecase, which keeps the paging
 * state. getlist resets that state with initNotifyPages and replaces the list. getMoreList appends
 * the next page, and updateIds advances the paging after each response. Both response handlers
 * treat the string "true" in success as success and show response.error otherwise. hasMoreData
 * compares the loaded count against total_count. runhistoryQuesting stops overlapping loads from
 * onListEndReached. The presenter also passes the access token and user slug through to the
 * usecase and marks single notifications as read.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.NotifyListResponse;
import com.soltabex.iranshao.entities.RSNotify;
import com.soltabex.iranshao.mvp.views.UserInfoView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class NotificationsPresenter implements Presenter {
    private UserInfoView view;
    private boolean runhistoryQuesting;
    private boolean hasMoreData = true;
    /**
     * Holds the notifications loaded so far across all pages.
     */
    private ArrayList<RSNotify> exercises = new ArrayList<>();
    private final UserInfoUsecase usecase;
    /**
     * Only the latest request is kept, because each call overwrites it. onPause unsubscribes this
     * one.
     */
    private Subscription subscription;

    @Inject
    public NotificationsPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }

    public boolean isHasMoreData() {
        return hasMoreData;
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
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        view = (UserInfoView) v;
    }

    public void getlist() {
        runhistoryQuesting = true;
        hasMoreData = true;
        view.showLoadingListIndicator();
        // The usecase's paging must be reset before the first-page request so the list starts from
        // the beginning again.
        usecase.initNotifyPages();
        subscription = usecase.getNotifyList()
                .subscribe(response -> getNotifyListResponse(response), throwable -> showErrorView(throwable));
    }

    public void getMoreList() {
        // Checked here as well, so a direct call also does nothing once every notification is
        // loaded.
        if (isHasMoreData()) {
            runhistoryQuesting = true;
            view.showLoadingMoreListIndicator();
            subscription = usecase.getNotifyList()
                    .subscribe(response -> getMoreNotifyListResponse(response), throwable -> showErrorView(throwable));
        }
    }

    final void getNotifyListResponse(NotifyListResponse response) {
        runhistoryQuesting = false;
        view.hideLoadingListIndicator();
        // success is compared as a string. A null value falls into the error branch because
        // "true".equals(null) is false.
        if ("true".equals(response.success)) {
            exercises.clear();
            exercises.addAll(response.notifications);
            view.showNotifyList(exercises);
            updateIds();
            // If total_count is 25 and 20 notifications are loaded, more remain. Once all 25 are
            // loaded, hasMoreData becomes false.
            checkHasMoreData(response.total_count);
        } else {
            view.onError(response.error);
        }
    }

    final void getMoreNotifyListResponse(NotifyListResponse response) {
        runhistoryQuesting = false;
        view.hideLoadingMoreListIndicator();
        if ("true".equals(response.success)) {
            exercises.addAll(response.notifications);
            view.showNotifyList(exercises);
            updateIds();
            checkHasMoreData(response.total_count);
        } else {
            view.onError(response.error);
        }
    }

    /**
     * Shared by first-page, more-load and mark-read failures, so it hides both indicators. When no
     * view is attached, only the flag is cleared.
     */
    final void showErrorView(Throwable error) {
        runhistoryQuesting = false;
        if (view != null) {
            view.hideLoadingListIndicator();
            view.hideLoadingMoreListIndicator();
            error.printStackTrace();
            view.onError(ExceptionsHelper.getInstance().throwableType(error));
        }
    }

    public void onListEndReached() {
        if (hasMoreData) {
            if (!runhistoryQuesting) {
                getMoreList();
            }
        } else {
            view.noMoreList();
        }
    }


    private void checkHasMoreData(int total) {
        if (exercises.size() < total) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }
    }

    /**
     * The usecase's paging advances only when the list holds at least one notification.
     */
    private void updateIds() {
        int size = exercises.size() - 1;
        if (exercises.size() > 0) {
            usecase.updateNotifyPages();
        }
    }

    public String getAccessToken() {
        return usecase.getAccessToken();
    }

    public void setAccessToken(String accessToken) {
        usecase.setAccessToken(accessToken);
    }

    public void setUserSlug(String userSlug) {
        usecase.setUserSlug(userSlug);
    }

    /**
     * The success result is not acted on. A failure goes through showErrorView like a list load.
     */
    public void putNotifyRead(String notifyID) {
        subscription = usecase.putNotifyRead(notifyID)
                .subscribe(response -> putNotifyReadResponse(response), throwable -> showErrorView(throwable));
    }

    final void putNotifyReadResponse(BaseResponse response) {

    }

}
