/*
 * Stores and reads running track locations through the repository. Unlike most use cases here, it
 * applies no scheduler. The observables come back with whatever threading the repository gives
 * them, and the plain getters and saveAsOfflineData run on the caller's thread.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.RealmOfflineTrack;
import com.soltabex.iranshao.repository.Repository;

import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RunningUsecase extends Usecase<String> {

    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public RunningUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                          @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * The Boolean reports the repository's result of storing the location.
     */
    public Observable<Boolean> setUserRunLocation(RealmLocation userLocation) {
        return repository.setUserRunLocation(userLocation);
    }

    /**
     * Returns the repository observable as it is, with no subscribeOn, so the work runs on the
     * subscribing thread unless the repository schedules it.
     */
    public Observable<LinkedList<LinkedList<RealmLocation>>> getRunningLocationObservable(String slug, int startTime, int endTime) {
        return repository.getRunningLocationObservable(startTime, endTime);
    }

    /**
     * Blocking counterpart of getRunningLocationObservable; it returns the list of location lists
     * that the repository builds for the time range.
     */
    public LinkedList<LinkedList<RealmLocation>> getRunningLocation(int startTime, int endTime) {
        return repository.getRunningLocation(startTime, endTime);
    }


    /**
     * Takes the same time-range shape but returns one flat list for the interrupt window.
     */
    public LinkedList<RealmLocation> getRunningException(int interruptStartTime, int interruptEndTime) {
        return repository.getRunningException(interruptStartTime, interruptEndTime);
    }

    /**
     * Synchronous on the caller's thread.
     */
    public void saveAsOfflineData(RealmOfflineTrack offlineTrack) {
        repository.saveAsOfflineData(offlineTrack);
    }

    /**
     * defaultTime is handed to the repository, which decides how it is used.
     */
    public RealmLocation getSavedLastLocation(int defaultTime) {
        return repository.getSavedLastLocation(defaultTime);
    }
}
