/*
 * Loads one dialog's messages page by page for a DialogDetailView and carries out message
 * deletion, clearing, mute and unmute on that dialog. bindData must set the dialog id before any
 * request, and attachView must run first because every callback calls the view. getDialogDetails
 * restarts at page 1 and replaces the cached list, while onListEndReached asks for the next page
 * only when more data is expected and no load is running, then appends it. Action results pass the
 * response's success flag to the view, and any failure clears the requesting flag and reports an
 * error type.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DialogUsecase;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.DialogDetailResponse;
import com.soltabex.iranshao.entities.DialogMsg;
import com.soltabex.iranshao.mvp.views.DialogDetailView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class DialogDetailPresenter implements Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    /**
     * The cast means any View that is not a DialogDetailView throws ClassCastException here.
     */
    @Override
    public void attachView(View v) {
        view = (DialogDetailView) v;
    }

    @Override
    public void onCreate() {

    }

    private DialogDetailView view;
    public DialogUsecase usecase;
    /**
     * Holds only the latest request's subscription, since each request method overwrites it.
     */
    public Subscription subscription;
    private int page = 1;
    private int perPage = 10;
    /**
     * Set to false once a page returns fewer than perPage messages, which stops further page
     * loads.
     */
    private boolean hasMoreData = true;
    /**
     * True while a page load is outstanding, so onListEndReached does not start a second one.
     */
    private boolean requesting;
    private ArrayList<DialogMsg> details = new ArrayList<>();
    private String dialogId;

    @Inject
    public DialogDetailPresenter(DialogUsecase usecase) {
        this.usecase = usecase;
    }

    public void bindData(String dialogId) {
        this.dialogId = dialogId;
    }

    public void deleteDialogMsg(String msgId) {
        // msgId is captured in the callback so the view learns which message the result belongs
        // to.
        subscription = usecase.deleteDialogMsg(dialogId, msgId).subscribe(response -> deleteDialogMsgResponse(response, msgId), throwable -> showErrorView(throwable));
    }

    public void getDialogDetails() {
        requesting = true;
        view.loading(requesting);
        // A full reload resets paging, so a list that had reached its end can be paged again.
        page = 1;
        hasMoreData = true;
        subscription = usecase.getDialogDetails(dialogId, page, perPage).subscribe(response -> getDialogDetailsResponse(response), throwable -> showErrorView(throwable));
    }

    public void getMoreDialogDetails() {
        requesting = true;
        view.loadingMore(requesting);
        // The page is raised before the request, and the error handler lowers it again, so after a
        // failed page 2 the page is back at 1 and the next end-of-list asks for page 2 again.
        ++page;
        subscription = usecase.getDialogDetails(dialogId, page, perPage).subscribe(response -> getMoreDialogDetailsResponse(response), throwable -> { --page; showErrorView(throwable); });
    }

    public void emptyDialogs() {
        subscription = usecase.emptyDialogs(dialogId).subscribe(response -> emptyDialogsResponse(response), throwable -> showErrorView(throwable));
    }

    public void mute() {
        subscription = usecase.dialogsMute(dialogId).subscribe(response -> dialogsMuteResponse(response), throwable -> showErrorView(throwable));
    }

    public void unMute() {
        subscription = usecase.dialogsUnmute(dialogId).subscribe(response -> dialogsUnmuteResponse(response), throwable -> showErrorView(throwable));
    }

    /**
     * on Rest
     */

    final void getDialogDetailsResponse(DialogDetailResponse response) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            // Replaces the cached list with the first page, and later pages are appended to this
            // same list.
            details = response.messages;
            view.showDialogDetails(details);
        }
    }

    final void getMoreDialogDetailsResponse(DialogDetailResponse response) {
        requesting = false;
        if (view != null) {
            if (response.messages.size() < 0)
                return;
            // With perPage 10, a page of 7 messages sets hasMoreData false, so the next
            // onListEndReached calls view.noMoreList instead of loading.
            if (response.messages.size() < perPage)
                hasMoreData = false;
            details.addAll(response.messages);
            view.showDialogDetails(details);
        }
    }

    private void deleteDialogMsgResponse(BaseResp reponse, String msgId) {
        if (reponse.success) view.onDeleteMsg(true, msgId);
        else view.onDeleteMsg(false, msgId);
    }

    final void emptyDialogsResponse(BaseResp baseResp) {
        view.onEmpty(baseResp.success);
    }

    final void dialogsMuteResponse(BaseResp baseResp) {
        view.onMute(baseResp.success);
    }

    final void dialogsUnmuteResponse(BaseResp baseResp) {
        view.onUnmute(baseResp.success);
    }

    final void showErrorView(Throwable throwable) {
        requesting = false;
        view.loading(false);
        // ExceptionsHelper turns the throwable into a type value that the view uses to choose its
        // error display.
        view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    public void onListEndReached() {
        if (hasMoreData) {
            if (!requesting)
                getMoreDialogDetails();
        } else
            view.noMoreList();
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public boolean isMe(String slug) {
        return usecase.isMe(slug);
    }

    public String getSelfSlug() {
        return usecase.getSelfSlug();
    }
}
