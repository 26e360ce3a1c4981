/*
 * Wraps the repository's phone registration call with threading, and passes token and slug writes
 * straight to the repository. register subscribes on the executor scheduler and delivers results
 * on the UI scheduler. The two setters apply no scheduler and run on the caller's thread.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.PhoneRegisterResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RegisterUsecase extends Usecase<UserLoginResponse> {

    /**
     * Single data source; every method here delegates to it.
     */
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public RegisterUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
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
     * In RxJava, subscribeOn sets the thread the repository call is subscribed on and observeOn
     * sets where results arrive, so putting observeOn first still delivers on uiThread.
     */
    public Observable<PhoneRegisterResponse> register(String phone, String vcode, String pswd) {
        return repository.register(phone, vcode, pswd)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Runs on the caller's thread with no scheduler, as does setUserSlug.
     */
    public void setAccessToken(String token) {
        repository.setAccessToken(token);
    }

    public void setUserSlug(String slug) {
        repository.setUserSlug(slug);
    }
}
