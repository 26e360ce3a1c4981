/*
 * One repository call, wrapped so that its observable subscribes on the executor scheduler and
 * delivers on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.NewsListResp;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * News categories of one type ("article" or "diary"), through the repository.
 */
public class NewsListUsecase extends Usecase<String> {
    /**
     * The three references are set once by injection and shared by every call.
     */
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public NewsListUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * type is forwarded as given; a value other than the two the class comment names is not
     * rejected here.
     */
    public Observable<NewsListResp> newsList(String type) {
        return repository.newsList(type).observeOn(uiThread).subscribeOn(executorThread);
    }
}
