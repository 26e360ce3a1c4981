/*
 * Runs the same paging flow as the liked-notification presenter but fetches reply notifications
 * through getNotifyReplyList, reusing NotifyLikedListView, NotifyLikedListResponse and the
 * liked-list page calls of UserInfoUsecase. getlist resets state and loads the first page,
 * getMoreList appends further pages, and onListEndReached chooses between fetching, reporting the
 * end, or waiting for a pending request. attachView must run before loading. Failures of every
 * request, including putNotifyRead, go to showErrorView.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.LikedItem;
import com.soltabex.iranshao.entities.NotifyLikedListResponse;
import com.soltabex.iranshao.mvp.views.NotifyLikedListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class NotifyReplyListPresenter implements Presenter {

    private final UserInfoUsecase usecase;
    private Subscription subscription;
    private NotifyLikedListView view;
    private boolean hasMoreData = true;
    /**
     * Set while a page request is pending; onListEndReached skips fetching while it is true, but
     * getMoreList itself does not check it.
     */
    private boolean runhistoryQuesting;
    private ArrayList<LikedItem> exercises = new ArrayList<>();

    @Inject
    public NotifyReplyListPresenter(final UserInfoUsecase usecase) {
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
        // Uses the same page-init call as the liked list before it requests replies.
        usecase.initNotifyLikesPages();
        subscription = usecase.getNotifyReplyList()
                .subscribe(NotifyLikedListResponse -> getNotifyListResponse(NotifyLikedListResponse)
                , errorThrowable -> showErrorView(errorThrowable));
    }

    public void getMoreList() {
        if (isHasMoreData()) {
            runhistoryQuesting = true;
            view.showLoadingMoreListIndicator();
            subscription = usecase.getNotifyReplyList()
                    .subscribe(NotifyLikedListResponse -> getMoreNotifyListResponse(NotifyLikedListResponse)
                    , errorThrowable -> showErrorView(errorThrowable));
        }
    }

    void getNotifyListResponse(NotifyLikedListResponse response) {
        runhistoryQuesting = false;
        view.hideLoadingListIndicator();
        if ("true".equals(response.success)) {
            // A first-page result replaces the whole list; a failed response keeps the old items
            // and leaves hasMoreData true, as getlist set it.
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
            // Appends the next page; the view receives the full list so far, not just the new
            // items.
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
        // Every failed request comes here, so both indicators are hidden whichever one was
        // showing; the flag is reset first so a later end-of-list event can retry.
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
            // Reached only after a successful load has left the size at or above total_count.
            view.noMoreList();
        }
    }

    private void checkHasMoreData(int total) {
        // Example: with total 7 and 5 loaded, paging continues; after 2 more arrive, 7 is not
        // below 7, so hasMoreData becomes false.
        if (exercises.size() < total) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }
    }

    private void updateIds() {
        int i = exercises.size() - 1;
        if (exercises.size() > 0) {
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
}
