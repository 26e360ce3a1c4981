/*
 * Maps each kind of content to a fixed type string and forwards up-votes, down-votes, favorites
 * and unfavorites to the repository. Every call is wrapped so its work starts on the executor
 * scheduler and its results arrive on the UI scheduler. Up-votes yield a DynamicVoteResponse and
 * down-votes a BaseResponse. The overloads that take a type parameter skip the fixed mapping and
 * let the caller supply the string. No method keeps state between calls, and the repository and
 * both schedulers are set once in the constructor.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.DynamicVoteResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class VoteUpDownUsecase extends Usecase<String> {

    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;


    @Inject
    public VoteUpDownUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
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
     * The fixed strings used across this class are status for user, post for race, train_post for
     * train post, article and diary. The down-vote methods below use the same pairs, so the same
     * kind of content gets the same type string in both directions.
     */
    public Observable<DynamicVoteResponse> voteUpUser(String id) {
        return repository.voteUp("status", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<DynamicVoteResponse> voteUpRace(String id) {
        return repository.voteUp("post", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<DynamicVoteResponse> voteUpTrainPost(String id, String type) {
        return repository.voteUp("train_post", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<DynamicVoteResponse> voteUpArticle(String id) {
        return repository.voteUp("article", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<DynamicVoteResponse> voteUpDiary(String id) {
        return repository.voteUp("diary", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Passes type straight through, so voteArticle(id, "article") sends the same request as
     * voteUpArticle(id).
     */
    public Observable<DynamicVoteResponse> voteArticle(String id, String type) {
        return repository.voteUp(type, id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Down-votes return the repository's BaseResponse rather than the DynamicVoteResponse that
     * up-votes return, so callers need a different handler for each direction.
     */
    public Observable<BaseResponse> voteDownUser(String id) {
        return repository.voteDown("status", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> voteDownRace(String id) {
        return repository.voteDown("post", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> voteDownTrainPost(String id) {
        return repository.voteDown("train_post", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> voteDownArticle(String id) {
        return repository.voteDown("article", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> voteDownDiary(String id) {
        return repository.voteDown("diary", id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Overload that takes the type string from the caller, so voteDownArticle(id, "diary") behaves
     * like voteDownDiary(id).
     */
    public Observable<BaseResponse> voteDownArticle(String id, String type) {
        return repository.voteDown(type, id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The repository's favorite and unfavorite take the id first and the type second, the reverse
     * of voteUp and voteDown. Keep that argument order when editing these calls.
     */
    public Observable<BaseResponse> favorite(String id, String type) {
        return repository.favorite(id, type)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> unfavorite(String id, String type) {
        return repository.unfavorite(id, type)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

}
