/*
 * Forwards each dialog operation to the repository. The list and detail calls page with page and
 * perPage, and the delete, empty, mute and unmute calls take the dialog id; all of them return
 * observables subscribed on the executor scheduler and observed on the ui scheduler. isMe and
 * getSelfSlug answer synchronously from the repository on the calling thread.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.DialogDetailResponse;
import com.soltabex.iranshao.entities.DialogsListResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Private message dialogs: the list, one dialog's messages, deleting, muting and emptying, through
 * the repository.
 */
public class DialogUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public DialogUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * page and perPage are handed to the repository as given; nothing here checks them for zero or
     * negative values.
     */
    public Observable<DialogsListResponse> getDialogsList(int page, int perPage) {
        return repository.getDialogsList(page, perPage).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<DialogDetailResponse> getDialogDetails(String dialogId, int page, int perPage) {
        return repository.getDialogDetails(dialogId, page, perPage).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResp> deleteDialog(String dialogId) {
        return repository.deleteDialog(dialogId).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResp> deleteDialogMsg(String dialogId, String msgId) {
        return repository.deleteDialogMsg(dialogId, msgId).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResp> emptyDialogs(String dialogId) {
        return repository.emptyDialogs(dialogId).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * Mute and unmute are separate calls rather than one toggle, so the caller picks the direction
     * explicitly.
     */
    public Observable<BaseResp> dialogsMute(String dialogId) {
        return repository.dialogsMute(dialogId).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResp> dialogsUnmute(String dialogId) {
        return repository.dialogsUnmute(dialogId).observeOn(uiThread).subscribeOn(executorThread);
    }

    public boolean isMe(String slug) {
        return repository.isMe(slug);
    }

    /**
     * Reads getUserSlug from the repository, whose method name differs from this one.
     */
    public String getSelfSlug() {
        return repository.getUserSlug();
    }
}
