/*
 * Keeps a friend-search history and runs user searches through the repository. The history calls
 * are forwarded without scheduling. searchSocietyUserList is subscribed on the executor scheduler
 * and delivers on the UI scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.repository.Repository;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SearchFriendUsecase extends Usecase<String>{

    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SearchFriendUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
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
     * No scheduler is applied, so it runs on the subscribing thread unless the repository sets
     * one.
     */
    public Observable<ArrayList<String>> getSearchFriendStrings() {
        return repository.getSearchFriendStrings();
    }

    /**
     * page and per_page are passed as given, and the repository applies the paging rules.
     */
    public Observable<SocietyUserListResponse> searchSocietyUserList(String key,int page,int per_page) {
        return repository.searchSocietyUserList(key,page,per_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Forwards a single search item to the repository's friend-search history.
     */
    public void setSearchFriendStrings(String searchItem) {
        repository.setSearchFriendString(searchItem);
    }

    /**
     * Synchronous on the caller's thread.
     */
    public void clearSearchFriendString() {
        repository.clearSearchFriendString();
    }
}
