/*
 * Loads the user's dialog list page by page for a DialogView and deletes dialogs. attachView must
 * run before any request, because responses and failures call the view. getDialogsList restarts at
 * page 1 and replaces the cached items, while onListEndReached fetches the next page only if more
 * data is expected and no request is running, appending the results. A failure clears the
 * requesting flag and hides the loading indicator, which lets the list end trigger a new attempt.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DialogUsecase;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.ChatDialog;
import com.soltabex.iranshao.entities.DialogsListResponse;
import com.soltabex.iranshao.mvp.views.DialogView;
import com.soltabex.iranshao.mvp.views.View;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class DialogPresenter implements Presenter {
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
        this.view = (DialogView) v;
    }

    @Override
    public void onCreate() {

    }

    private int page = 1;
    private int perPage = 10;
    private boolean hasMoreData = true;
    private boolean requesting;
    private DialogView view;
    private ArrayList<ChatDialog> items = new ArrayList<>();
    public Subscription subscription;
    public DialogUsecase usecase;

    @Inject
    public
    DialogPresenter(DialogUsecase usecase) {
        this.usecase = usecase;
    }

    public void getDialogsList() {
        requesting = true;
        view.loading(requesting);
        page = 1;
        hasMoreData = true;
        subscription = usecase.getDialogsList(page, perPage).subscribe(response -> getDialogsListResponse(response), throwable -> showErrorView(throwable));
    }

    public void getMoreDialogsList() {
        requesting = true;
        view.loadingMore(requesting);
        ++page;
        // The page is raised before the call and lowered on error, so a failed page is asked for
        // again on the next attempt.
        subscription = usecase.getDialogsList(page, perPage).subscribe(response -> getMoreDialogsListResponse(response), throwable -> { --page; showErrorView(throwable); });
    }

    public void deleteDialog(String dialogId) {
        // Setting requesting here also blocks onListEndReached from loading a page until the
        // delete response or error clears it.
        requesting = true;
        view.loadingMore(requesting);
        subscription = usecase.deleteDialog(dialogId).subscribe(resp -> deleteDialogResponse(resp, dialogId), throwable -> showErrorView(throwable));
    }

    /**
     * on response
     */

    final void getDialogsListResponse(final DialogsListResponse response) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            // The first page replaces the whole cached list, and later pages are added to it.
            items = response.dialogs;
            view.showDialogs(items);
        }
    }

    final void getMoreDialogsListResponse(final DialogsListResponse response) {
        requesting = false;
        if (view != null) {
            if (response.dialogs.size() < 0) {
                return;
            }
            // With perPage 10, a page of 4 dialogs marks the end, so the next onListEndReached
            // shows noMoreList.
            if (response.dialogs.size() < perPage) {
                hasMoreData = false;
            }
            items.addAll(response.dialogs);
            view.showDialogs(items);
        }
    }

    final void showErrorView(Throwable throwable) {
        requesting = false;
        view.loading(false);
    }

    private void deleteDialogResponse(final BaseResp baseResp, final String dialogId) {
        requesting = false;
        // dialogId is passed back so the view can remove the right row when success is true.
        view.onDelete(baseResp.success, dialogId);
    }

    public void onListEndReached() {
        if (hasMoreData) {
            if (!requesting)
                getMoreDialogsList();
        } else {
            view.noMoreList();
        }
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public boolean isMe(String slug) {
        return usecase.isMe(slug);
    }

}
