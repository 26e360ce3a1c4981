/*
 * Wraps the repository's verification-code calls so each returned Observable starts its work on
 * the executor scheduler and delivers results on the UI scheduler. The repository and both
 * schedulers come in through the injected constructor and are never reassigned.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class VCodeUsecase extends Usecase<UserLoginResponse> {

    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public VCodeUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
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
     * Passes the phone string to the repository unchanged. Nothing runs until someone subscribes,
     * and then the request starts on executorThread.
     */
    public Observable<BaseResponse> vCode(String phone) {
        return this.repository.vCode(phone)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    /**
     * account, code and scene go to the repository in that order, with the same scheduler pairing
     * as vCode.
     */
    public Observable<BaseResponse> checkVertifyCode(String account, String code, String scene) {
        return this.repository.checkVertifyCode(account, code, scene)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }
}
