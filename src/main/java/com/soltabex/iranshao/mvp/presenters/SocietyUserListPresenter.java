/*
 * Loads the users of one bound group page by page through the use case and shows the accumulated
 * list in the attached view. After attachView and bindData, getList fetches page 1 and replaces
 * details, and onListEndReached then calls getMoreList to append later pages while more data is
 * expected and no request is pending. Users are tagged with the group before they are stored.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SocietyUserListUsecase;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.mvp.views.SocietyUserListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class SocietyUserListPresenter implements Presenter {

    private int page = 1;
    private int perPage = 10;
    private boolean hasMoreData = true;
    /**
     * Set while a page request is outstanding; onListEndReached checks it so that reaching the
     * list end again does not start a second next-page request on top of a pending one.
     */
    private boolean requesting;
    private String userGroup;

    private SocietyUserListView view;
    private ArrayList<SocietyUser> details = new ArrayList<>();

    public Subscription subscription;
    public SocietyUserListUsecase usecase;

    @Inject
    public SocietyUserListPresenter(SocietyUserListUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attachView(View view) {
        this.view = (SocietyUserListView) view;
    }

    @Override
    public void onCreate() {

    }

    public void bindData(String userGroup) {
        this.userGroup = userGroup;
    }

    public void getList() {
        requesting = true;
        view.loading(requesting);
        // A fresh load restarts at page 1 and turns paging back on, so a list that earlier ran out
        // can be paged again.
        page = 1;
        hasMoreData = true;
        subscription = usecase.getSocietyUserListOf(userGroup, page, perPage).subscribe(response -> {
            getListResponse(response);
        }, throwable -> {
            showErrorView(throwable);
        });
    }

    public void getMoreList() {
        requesting = true;
        view.loadingMore(requesting);
        // The page is advanced before the request and stepped back in the error handler, so after
        // a failure the next end-of-list asks for the same page again.
        page++;
        subscription = usecase.getSocietyUserListOf(userGroup, page, perPage).subscribe(response -> {
            getMoreListResponse(response);
        }, throwable -> {
            page--;
            showErrorView(throwable);
        });
    }

    public ArrayList<SocietyUser> wrap(ArrayList<SocietyUser> users) {
        for (SocietyUser user : users) {
            user.group = userGroup;
        }
        return users;
    }

    final void getListResponse(SocietyUserListResponse entity) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            details.clear();
            details.addAll(wrap(entity.users));
            view.showList(details);
        }
    }

    final void getMoreListResponse(SocietyUserListResponse entity) {
        requesting = false;
        if (view != null && entity.users.size() >= 0) {
            // A short page ends paging: with perPage 10, a reply of 7 users sets hasMoreData to
            // false, so the next end-of-list calls noMoreList instead of fetching, while exactly
            // 10 users keeps paging on.
            if (entity.users.size() < perPage) {
                hasMoreData = false;
            }
            details.addAll(wrap(entity.users));
            view.showList(details);
        }
    }

    final void showErrorView(Throwable throwable) {
        requesting = false;
        view.loading(false);
        view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    public void onListEndReached() {
        if (hasMoreData) {
            if (!requesting) {
                getMoreList();
            }
        } else {
            view.noMoreList();
        }
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

}
