/*
 * Groups the account entry calls: password login, registration through an AuthUser, and creation
 * of a user from an AuthUserSimple. Each returns the repository's Observable with work subscribed
 * on the executor scheduler and results observed on the UI scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.AuthUserSimple;
import com.soltabex.iranshao.entities.AuthorizationsResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class LoginUsecase extends Usecase<UserLoginResponse> {
    private final Repository repository;

    private final Scheduler uiThread;

    private final Scheduler executorThread;

    @Inject
    public LoginUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<UserLoginResponse> buildObservable() {
        return null;
    }

    public Observable<UserLoginResponse> userLogin(String account,String password){
        return repository.userLogin(account,password).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * register sends its AuthUser through the repository's wechatSign call, so registration here
     * means that sign-in path, not createUser.
     */
    public Observable<AuthorizationsResponse> register(AuthUser param){
        return repository.wechatSign(param).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * createUser takes the simpler AuthUserSimple payload and yields the same
     * AuthorizationsResponse type as register.
     */
    public Observable<AuthorizationsResponse>createUser(AuthUserSimple param){
        return repository.createUser(param).observeOn(uiThread).subscribeOn(executorThread);
    }
}
