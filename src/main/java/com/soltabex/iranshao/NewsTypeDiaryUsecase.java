/*
 * Sends a paged diary request through the repository and returns its observable, subscribed on the
 * executor scheduler and observed on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.NewsTypeDiaryResp;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The diaries of one news category, page by page, through the repository.
 */
public class NewsTypeDiaryUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    /**
     * Built by injection with the schedulers bound as ui_thread and executor_thread.
     */
    @Inject
    public NewsTypeDiaryUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * Mirrors newsTypeArticle in NewsTypeArticleUsecase with the same three arguments, but reads
     * diaries through newsTypeDiary.
     */
    public Observable<NewsTypeDiaryResp> newsTypeDiary(String typeId, int page, int perPage) {
        return repository.newsTypeDiary(typeId, page, perPage).observeOn(uiThread).subscribeOn(executorThread);
    }
}
