/*
 * Backs the startup flow: it fetches a startup image, casts an up-vote on a status, and reads or
 * writes the first-setup and login flags held by the repository. The request calls return
 * Observables that subscribe on the executor and are observed on the UI scheduler, while the flag
 * methods are plain synchronous pass-throughs.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.DynamicVoteResponse;
import com.soltabex.iranshao.entities.StartUpResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class FirstSetupUsecase extends Usecase<String> {
    private Repository repository;

    private final Scheduler uiThread;

    private final Scheduler executorThread;

    @Inject
    public FirstSetupUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<DynamicVoteResponse> voteUpUser(String id) {
        // The vote target type is fixed to "status", so the id must name a status.
        return repository.voteUp("status", id).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<StartUpResponse>startUpImg(){
        return repository.startUpImg().observeOn(uiThread).subscribeOn(executorThread);
    }

    public boolean isFirstSetup(){
        return repository.isFirstSetup();
    }

    public void setFirstSetup(boolean isFirstSetup){
        repository.setFirstSetup(isFirstSetup);
    }

    public boolean isLogin(){
        return repository.isLogin();
    }

}
