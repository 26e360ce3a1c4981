/*
 * Reads and stores per-key booleans through the repository, synchronously on the calling thread.
 * setNewFeature and isNewFeature refer to the same flag only when they are given the same key.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Flags that tell whether a new feature tip was already shown, kept by key.
 */
public class NewFeatureUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public NewFeatureUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public boolean isNewFeature(String key) {
        return repository.isNewFeature(key);
    }

    /**
     * Nothing here checks key for null or empty.
     */
    public void setNewFeature(String key, boolean newFeature) {
        repository.setNewFeature(key, newFeature);
    }
}
