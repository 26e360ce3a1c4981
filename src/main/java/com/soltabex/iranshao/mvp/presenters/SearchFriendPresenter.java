/*
 * Searches for users by keyword with paged loading and keeps a list of stored search keywords.
 * getList resets to page 1 and replaces the shown list, while onListEndReached asks for the next
 * page through getMoreList unless a request is still running or an earlier page came back short.
 * The page counter, hasMoreData, requesting and list are shared by these paths, and the same list
 * object is handed to the view after each page.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SearchFriendUsecase;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.mvp.views.SearchFriendView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class SearchFriendPresenter implements Presenter {

    private final SearchFriendUsecase usecase;
    private Subscription subscription;
    private SearchFriendView view;

    /**
     * Pages are 1-based; perPage is both the requested page size and the threshold for detecting
     * the last page.
     */
    private int page = 1;
    private int perPage = 10;
    /**
     * Cleared only when a follow-up page returns fewer than perPage users; getKeywords and getList
     * set it back to true.
     */
    private boolean hasMoreData = true;
    private ArrayList<String> words = new ArrayList<>();
    /**
     * Collects users from every loaded page, and showList always receives this same instance.
     */
    private ArrayList<SocietyUser> list = new ArrayList<>();
    /**
     * Set from the start of a request until its response or error arrives.
     */
    private boolean requesting;

    @Inject
    public SearchFriendPresenter(SearchFriendUsecase searchFriendUsecase) {
        usecase = searchFriendUsecase;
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
        // Cancels only the most recent of the getKeywords, getList or getMoreList requests, and
        // assumes one of them has run.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        view = (SearchFriendView) v;
    }

    public void getKeywords() {
        hasMoreData = true;
        subscription = usecase.getSearchFriendStrings()
                              .subscribe(this::getKeywordsResponse, this::showErrorView);
    }

    public void clearSearchFriendString() {
        usecase.clearSearchFriendString();
    }

    final void getKeywordsResponse(ArrayList<String> response) {
        view.showKeywords(response);
    }

    final void showErrorView(Throwable e) {
        if (view != null) {
            e.printStackTrace();
            view.onError(ExceptionsHelper.getInstance().throwableType(e));
        }
    }

    public void addKeyword(String newKeyword) {
        usecase.setSearchFriendStrings(newKeyword);
    }

    public void getList(String keyword) {
        requesting = true;
        view.loading(requesting);

        // A new keyword restarts paging, so a later getMoreList asks for page 2.
        page = 1;
        hasMoreData = true;
        subscription = usecase.searchSocietyUserList(keyword, page, perPage)
                              .subscribe(this::getListResponse, throwable -> {
                                  requesting = false;
                                  showErrorView(throwable);
                              });
    }

    public void getMoreList(String keyword) {
        requesting = true;
        view.loadingMore(requesting);

        // The page is advanced before the request, and on error it is moved back so the next
        // attempt asks for the same page again; for example, a failed page 3 leaves page at 2, and
        // the next end-of-list call requests 3 again.
        page++;
        subscription = usecase.searchSocietyUserList(keyword, page, perPage)
                              .subscribe(this::getMoreListResponse, throwable -> {
                                  requesting = false;
                                  page--;
                                  showErrorView(throwable);
                              });
    }

    // Marks every user as coming from a search result.
    private ArrayList<SocietyUser> wrap(ArrayList<SocietyUser> data) {
        // Changes the given users in place and returns the same list, not a copy.
        for (SocietyUser user : data) {
            user.group = "search";
        }
        return data;
    }

    final void getListResponse(SocietyUserListResponse response) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            // Earlier results are dropped; a short first page does not clear hasMoreData, so only
            // a later page can.
            list.clear();
            list.addAll(wrap(response.users));

            view.showList(list);
        }
    }

    final void getMoreListResponse(SocietyUserListResponse response) {
        requesting = false;
        if (view != null) {
            if (response.users.size() >= 0) {
                // With perPage 10, a page of 7 users ends paging; a full page of 10 keeps it on,
                // so one more request may return 0 users and then end it.
                if (response.users.size() < perPage) {
                    hasMoreData = false;
                }
                list.addAll(wrap(response.users));

                view.showList(list);
            }
        }
    }

    /**
     * Calls made while a request is running are ignored, and once paging has ended the view is
     * told there is nothing more.
     */
    public void onListEndReached(String keyword) {
        if (hasMoreData) {
            if (!requesting) {
                getMoreList(keyword);
            }
        } else {
            view.noMoreList();
        }
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }
}
