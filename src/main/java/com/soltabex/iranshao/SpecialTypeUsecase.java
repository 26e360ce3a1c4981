/*
 * Pages through special topics by forwarding page and perPage to the repository and wrapping the
 * result on the executor and ui schedulers.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.SpecialTypeResp;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The special topics, page by page, through the repository.
 */
public class SpecialTypeUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SpecialTypeUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * Unlike SpecialDetailUsecase, this call takes no topic id; page and perPage go to
     * newsSpecialType unchanged, with no check for zero or negative values.
     */
    public Observable<SpecialTypeResp> newsSpecialType(int page, int perPage) {
        return repository.newsSpecialType(page, perPage).observeOn(uiThread).subscribeOn(executorThread);
    }
}
