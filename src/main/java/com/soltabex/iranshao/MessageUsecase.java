/*
 * Keeps the repository and the ui_thread and executor_thread schedulers from its injected
 * constructor, and offers only buildObservable, which returns null.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that MessageModule provides to the image screens. Nothing calls it yet.
 */
public class MessageUsecase extends Usecase<String> {
    /**
     * Injected once at construction and never reassigned.
     */
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public MessageUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }
}
