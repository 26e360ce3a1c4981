/*
 * Wraps the repository's registration-list call so its observable is subscribed on the executor
 * scheduler and its results come back on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.RegistrationListResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The list of race registrations, through the repository.
 */
public class SignUpUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SignUpUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    /**
     * Returns null; the list comes from getRegistraionList.
     */
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * Takes no paging arguments; the repository call is made on the calling thread when this
     * method is invoked.
     */
    public Observable<RegistrationListResponse> getRegistraionList() {
        return repository.getRegistraionList().observeOn(uiThread).subscribeOn(executorThread);
    }
}
