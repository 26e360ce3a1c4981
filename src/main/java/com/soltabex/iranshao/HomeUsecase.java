/*
 * Supplies home screen data: the home summary and a page of articles, both fetched through the
 * repository. Each returned Observable subscribes on the executor scheduler and delivers on the UI
 * scheduler, so a caller subscribing from the UI thread gets its callbacks back on it.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.ArticleResponse;
import com.soltabex.iranshao.entities.HomeResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class HomeUsecase extends Usecase<String>{
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public HomeUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<HomeResponse> getHomeInfo() {
        return repository.getHome().observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * The page is a String passed straight to the repository; no parsing or range check happens
     * here.
     */
    public Observable<ArticleResponse>getArticle(String page){
        return repository.getArticle(page).observeOn(uiThread).subscribeOn(executorThread);
    }
}
