/*
 * Gives thread-scheduled access to reply lists and reply actions held by the repository. Each list
 * method forwards an id, a paging cursor and a page size to one repository call. Like reply and
 * deleteReply, each list method subscribes on the executor scheduler and delivers on the UI
 * scheduler. getSlug is the only synchronous member and reads the stored user slug on the caller's
 * thread.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RepliesResponse;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ReplyUsecase extends Usecase<String>{
    /**
     * Not final, unlike the schedulers, but only assigned in the constructor.
     */
    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public ReplyUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                   @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * The repository gets an empty string as its second argument, and lastId is appended to "", so
     * a null lastId reaches it as the text "null".
     */
    public Observable<RepliesResponse> feedUserReplies(String feedId, String lastId, String limit) {
        return repository.feedUserReplies(feedId,"",""+lastId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Same argument shape as feedUserReplies, sent to the race feed call instead.
     */
    public Observable<RepliesResponse> feedRaceReplies(String feedId, String lastId, String limit) {
        return repository.feedRaceReplies(feedId,"",""+lastId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Passes lastId through unchanged, so null stays null here, unlike in the two feed variants.
     */
    public Observable<RepliesResponse> articleReplies(String id, String lastId, String limit) {
        return repository.articleReplies(id, lastId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<RepliesResponse> diaryReplies(String id, String lastId, String limit) {
        return repository.diaryReplies(id, lastId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<RepliesResponse> trainPostReplies(String id, String lastId, String limit) {
        return repository.trainPostReplies(id, lastId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<RepliesResponse> allTestReplies(String id, String lastId, String limit) {
        return repository.allTestReplies(id, lastId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Generic form that names the target by id and type; next_id plays the cursor role that lastId
     * plays in the other list methods.
     */
    public Observable<RepliesResponse> commonReplies(String repliable_id, String repliable_type, String next_id, String limit) {
        return repository.getCommonReplies(repliable_id, repliable_type, next_id, limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The repository receives type, detailId, body and replyId in that order and decides which of
     * them may be empty.
     */
    public Observable<ReplyResponse> reply(String type, String detailId, String body, String replyId) {
        return repository.reply(type, detailId, body, replyId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Read on the caller's thread with no scheduler.
     */
    public String getSlug() {
        return repository.getUserSlug();
    }

    /**
     * Scheduled like the list calls; the BaseResponse carries the outcome.
     */
    public Observable<BaseResponse> deleteReply(String replyId) {
        return repository.deleteReply(replyId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
