/*
 * Passes a paged special-topic request to the repository and returns its observable, subscribed on
 * the executor scheduler and observed on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.SpecialListResp;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The articles of one special topic, page by page, through the repository.
 */
public class SpecialDetailUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SpecialDetailUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * specialId, page and perPage all go to newsSpecialList as given, with no range checks here.
     */
    public Observable<SpecialListResp> newsSpecialList(String specialId, int page, int perPage) {
        return repository.newsSpecialList(specialId, page, perPage).observeOn(uiThread).subscribeOn(executorThread);
    }
}
