/*
 * Forwards one rank query to the repository and returns its observable, subscribed on the executor
 * scheduler and observed on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.RunRankResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The rank of a run among others of the same distance and duration, through the repository.
 */
public class RunRankUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public RunRankUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * distance, duration and rank are all strings and are passed on in that order without parsing,
     * so their format is set by the caller and the repository.
     */
    public Observable<RunRankResponse> runRank(String distance, String duration, String rank) {
        return repository.runRank(distance, duration, rank).observeOn(uiThread).subscribeOn(executorThread);
    }
}
