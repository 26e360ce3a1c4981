/*
 * Drives a paged list of liked notifications for an attached NotifyLikedListView, and every
 * request goes through UserInfoUsecase. getlist starts a fresh load and getMoreList appends the
 * next page; both results go into the exercises list, which is sent whole to the view each time.
 * hasMoreData and runhistoryQuesting are the shared paging state, and onListEndReached reads them
 * to fetch, to report the end, or to do nothing. attachView must run before any load, because the
 * load methods use the view without a null check. The presenter also marks notifications read,
 * opens diary details and passes the token and user slug to the use case.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.LikedItem;
import com.soltabex.iranshao.entities.NotifyLikedListResponse;
import com.soltabex.iranshao.mvp.views.NotifyLikedListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class NotifyLikedListPresenter implements Presenter {

    private final UserInfoUsecase usecase;
    private Subscription subscription;
    private NotifyLikedListView view;
    /**
     * Starts true so the first end-of-list event can fetch; after each successful load,
     * checkHasMoreData recomputes it from the server's total.
     */
    private boolean hasMoreData = true;
    /**
     * True while a list request is pending; onListEndReached checks it so scrolling cannot start a
     * second page request before the first one answers.
     */
    private boolean runhistoryQuesting;
    /**
     * Holds the items of all loaded pages; the same instance is passed to view.showList after
     * every successful load.
     */
    private ArrayList<LikedItem> exercises = new ArrayList<>();

    @Inject
    public NotifyLikedListPresenter(final UserInfoUsecase usecase) {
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
        view = (NotifyLikedListView) v;
    }

    public void getlist() {
        runhistoryQuesting = true;
        hasMoreData = true;
        view.showLoadingListIndicator();
        // Runs before the request is built, so the fetch starts from the use case's initial page
        // state.
        usecase.initNotifyLikesPages();
        subscription = usecase.getNotifyLikedList()
                .subscribe(NotifyLikedListResponse -> getNotifyListResponse(NotifyLikedListResponse),
                        throwable -> showErrorView(throwable));
    }

    public void getMoreList() {
        if (isHasMoreData()) {
            runhistoryQuesting = true;
            view.showLoadingMoreListIndicator();
            subscription = usecase.getNotifyLikedList()
                    .subscribe(NotifyLikedListResponse -> getMoreNotifyListResponse(NotifyLikedListResponse),
                            throwable -> showErrorView(throwable));
        }
    }

    void getNotifyListResponse(NotifyLikedListResponse response) {
        runhistoryQuesting = false;
        view.hideLoadingListIndicator();
        if ("true".equals(response.success)) {
            // A fresh load replaces the list instead of appending, so pages from earlier loads are
            // dropped.
            exercises.clear();
            exercises.addAll(response.notifications);
            view.showList(exercises);
            updateIds();
            checkHasMoreData(response.total_count);
        } else {
            view.onError(response.error);
        }
    }

    void getMoreNotifyListResponse(NotifyLikedListResponse response) {
        runhistoryQuesting = false;
        view.hideLoadingMoreListIndicator();
        if ("true".equals(response.success)) {
            exercises.addAll(response.notifications);
            view.showList(exercises);
            updateIds();
            checkHasMoreData(response.total_count);
        } else {
            view.onError(response.error);
        }
    }

    void showErrorView(Throwable error) {
        runhistoryQuesting = false;
        // This handler serves failures of first-page, next-page and mark-read requests, so it
        // hides both indicators; the flag is cleared even without a view so a later end-of-list
        // event can retry.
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
        // Example: with total 25 and pages of 10, the size goes to 10 and then 20, which keeps
        // paging, and then to 25, which is not below 25, so paging stops.
        if (exercises.size() < total) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }
    }

    private void updateIds() {
        int i = exercises.size() - 1;
        if (exercises.size() > 0) {
            // The use case's page advances only when the list holds items; an empty result leaves
            // it as it was.
            usecase.updateNotifyLikesPages();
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

    public void putNotifyRead(String id) {
        subscription = usecase.putNotifyRead(id)
                .subscribe(JoinedConsultResponse -> putNotifyReadResponse(JoinedConsultResponse)
                        , errorThrowable -> showErrorView(errorThrowable));
    }

    void putNotifyReadResponse(BaseResponse response) {

    }

    /**
     * Failures go to getDiaryDescErrorView, which reports the error to the attached view.
     */
    public void getDiaryDesc(String id) {
        subscription = usecase.getDiaryDesc(id).subscribe(diaryDetailResp -> getDiaryDescResponse(diaryDetailResp), err -> getDiaryDescErrorView(err));
    }

    /**
     * Unlike showErrorView, this leaves the loading indicators and the pending-request flag
     * untouched.
     */
    void getDiaryDescErrorView(Throwable throwable) {
        if (view != null) {
            throwable.printStackTrace();
            view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
        }
    }

    void getDiaryDescResponse(DiaryDetailResp response) {
        view.showDiaryDetail(response);
    }
}
