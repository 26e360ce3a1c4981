/*
 * Implements the SearchUseCases contract for home search. History reads and writes go to the
 * repository's home search store, and search runs the home query on the executor scheduler with
 * results on the UI scheduler. It also exposes race search and race history clearing, which call
 * the same repository methods that SearchRaceUseCases uses.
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

public class SearchHomeUseCases implements SearchUseCases {

    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SearchHomeUseCases(Repository repository, @Named("ui_thread") Scheduler uiThread,
                              @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public Observable<ArrayList<String>> getSearchStrings() {
        return repository.getSearchHomeStrings();
    }

    @Override
    public void setSearchString(String keyword) {
        repository.setSearchHomeString(keyword);
    }

    @Override
    public void clearSearchString() {
        repository.clearSearchHomeString();
    }

    @Override
    public Observable<SearchHomeResp> search(String key) {
        return repository.searchHome(key)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Not part of the interface; it calls the same repository method as
     * SearchRaceUseCases.clearSearchString.
     */
    public void clearSearchRaceString() {
        repository.clearSearchRaceString();
    }

    /**
     * Returns SearchHomeResp like search does, but runs the race query.
     */
    public Observable<SearchHomeResp> searchRace(String key) {
        return repository.searchRace(key)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Both getters read stored values synchronously on the caller's thread.
     */
    @Override
    public String getUserSlug() {
        return repository.getUserSlug();
    }

    @Override
    public String getAccessToken() {
        return repository.getAccessToken();
    }
}
