/*
 * Reads the device list and the switch state and changes two switches. Each call is forwarded to
 * the repository and its observable wrapped, so the work is subscribed on the executor scheduler
 * and results come back on the ui scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.DevicesListResponse;
import com.soltabex.iranshao.entities.SwitchStateResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Connected devices and the push switches for races and plans, through the repository.
 */
public class DevicesUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public DevicesUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<DevicesListResponse> getConnectDevices() {
        return repository.devicesConnects().observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<SwitchStateResponse> getSwitchState() {
        return repository.getSwitchState().observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * status is passed to setRaceState without any check.
     */
    public Observable<BaseResponse> setStatusRace(int status) {
        return repository.setRaceState(status).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * Forwards to setPlanState, so it changes the plan switch rather than the race switch.
     */
    public Observable<BaseResponse> setPlanRace(int status) {
        return repository.setPlanState(status).observeOn(uiThread).subscribeOn(executorThread);
    }
}
