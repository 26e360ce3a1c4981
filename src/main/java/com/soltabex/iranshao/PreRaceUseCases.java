/*
 * Wraps a single argument-free repository call so that it is subscribed on the executor scheduler
 * and its result observed on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.PreRaceResp;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The races before the start, through the repository.
 */
public class PreRaceUseCases extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public PreRaceUseCases(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * preRace on the repository is called as soon as this method runs; subscribing starts the work
     * its observable describes.
     */
    public Observable<PreRaceResp> preRace() {
        return repository.preRace().observeOn(uiThread).subscribeOn(executorThread);
    }
}
