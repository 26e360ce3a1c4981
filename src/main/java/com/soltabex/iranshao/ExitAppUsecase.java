/*
 * Reads and writes one boolean through the repository, synchronously on the calling thread, with
 * no observable involved.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Whether the app was left while a run was going on, through the repository.
 */
public class ExitAppUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public ExitAppUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    /**
     * Returns null; the two accessors below do this class's work.
     */
    public Observable<String> buildObservable() {
        return null;
    }

    public boolean getExitAppState() {
        return repository.getExitAppState();
    }

    /**
     * Hands exitApp to the repository, which is where getExitAppState reads it back from.
     */
    public void setExitAppState(boolean exitApp) {
        repository.setExitAppState(exitApp);
    }
}
