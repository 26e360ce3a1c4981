/*
 * Exposes three repository calls for a feed detail screen: fetching race details, fetching user
 * details and deleting a status, each keyed by an id string. Every call takes the repository's
 * Observable and moves subscription onto the executor scheduler and delivery onto the UI
 * scheduler, so callers get results on the UI thread without blocking it.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedDetailRaceResponse;
import com.soltabex.iranshao.entities.FeedDetailUserResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class FeedDetailUsecase extends Usecase<String>{
    private Repository repository;

    private final Scheduler uiThread;

    private final Scheduler executorThread;

    @Inject
    public FeedDetailUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<FeedDetailRaceResponse> getFeedDetailRace(String id) {
        return repository.getFeedDetailRace(id).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<FeedDetailUserResponse> getFeedDetailUser(String id) {
        return repository.getFeedDetailUser(id).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResponse>deleteStatus(String id){
        return repository.deleteStatus(id).observeOn(uiThread).subscribeOn(executorThread);
    }
}
