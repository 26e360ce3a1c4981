/*
 * Fetches watermark data and sends a dialog message, each as a repository observable that
 * subscribes on the executor scheduler and is observed on the ui scheduler; the two calls share no
 * state.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.WaterMarkerResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Watermarks for pictures and messages sent to a dialog, through the repository.
 */
public class DealImageUseCase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public DealImageUseCase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    /**
     * Returns null; this class's work is in the two typed methods.
     */
    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<WaterMarkerResponse> getWaterMarker() {
        return repository.getWaterMarker().observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * dialogId and content go to the repository unchanged, and the BaseResponse arrives on the ui
     * scheduler.
     */
    public Observable<BaseResponse> sendMessage(String dialogId, String content) {
        return repository.sendMessage(dialogId, content).observeOn(uiThread).subscribeOn(executorThread);
    }
}
