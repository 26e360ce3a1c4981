/*
 * Wraps two repository calls for finding friends: a plain lookup, and one that submits an AuthUser
 * for a Weibo OAuth step and returns a BaseResp. Both use the same threading pattern: subscribeOn
 * the executor scheduler so the repository work runs off the UI thread, and observeOn the UI
 * scheduler so results arrive there.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.response.FindFriendResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class FindFriendUsecase extends Usecase<String>{
    private Repository repository;

    private final Scheduler uiThread;

    private final Scheduler executorThread;

    @Inject
    public FindFriendUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;

    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<FindFriendResponse>findFriends(){
        return repository.findFriends().observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResp> findFriendWeiboOauth(AuthUser param){
        return repository.findFriendWeiboOauth(param).observeOn(uiThread).subscribeOn(executorThread);
    }
}
