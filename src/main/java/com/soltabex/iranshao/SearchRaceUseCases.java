/*
 * Implements the SearchUseCases contract for race search, mirroring SearchHomeUseCases but using
 * the repository's race search history and race query. Only search is scheduled: it subscribes on
 * the executor and delivers on the UI scheduler. The history methods and the slug and token
 * getters are forwarded synchronously.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.abstractUseCases.SearchUseCases;
import com.soltabex.iranshao.entities.response.SearchHomeResp;
import com.soltabex.iranshao.repository.Repository;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SearchRaceUseCases implements SearchUseCases {

    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SearchRaceUseCases(Repository repository, @Named("ui_thread") Scheduler uiThread,
                              @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public String getUserSlug() {
        return repository.getUserSlug();
    }

    @Override
    public String getAccessToken() {
        return repository.getAccessToken();
    }

    @Override
    public Observable<ArrayList<String>> getSearchStrings() {
        // No scheduler is applied to this observable.
        return repository.getSearchRaceStrings();
    }

    @Override
    public void setSearchString(String keyword) {
        repository.setSearchRaceString(keyword);
    }

    @Override
    public void clearSearchString() {
        repository.clearSearchRaceString();
    }

    /**
     * Results come back as SearchHomeResp, the same type home search returns, so callers of the
     * interface handle both in the same way.
     */
    @Override
    public Observable<SearchHomeResp> search(String key) {
        return repository.searchRace(key)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
