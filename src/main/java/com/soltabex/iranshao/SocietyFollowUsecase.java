/*
 * Sends follow and unfollow requests for a user id through the repository. Both calls subscribe on
 * the executor scheduler and deliver the FollowResponse on the UI scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Follow Other User.
 */
public class SocietyFollowUsecase extends Usecase<UserLoginResponse>  {

    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SocietyFollowUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public Observable<UserLoginResponse> buildObservable() {
        return null;
    }

    /**
     * subscribeOn sets where the repository request is subscribed and observeOn sets where the
     * FollowResponse is delivered, whatever their order in the chain.
     */
    public Observable<FollowResponse> follow(String id) {
        return repository.follow(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Mirrors follow, with the same id argument and response type.
     */
    public Observable<FollowResponse> unfollow(String id) {
        return repository.unfollow(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
