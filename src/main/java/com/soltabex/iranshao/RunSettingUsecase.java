/*
 * Reads and writes two run settings, audio sound and auto stop, through the repository. Every call
 * is synchronous on the caller's thread, and no scheduler is applied to any of them.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RunSettingUsecase extends Usecase<UserLoginResponse> {

    /**
     * Holds the setting values; this class keeps no copy of its own.
     */
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public RunSettingUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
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
     * Pairs with setRunAudioSoundState; both go to the repository's run audio sound state.
     */
    public boolean getRunAudioSoundState() {
        return repository.getRunAudioSoundState();
    }

    public void setRunAudioSoundState(boolean isOn) {
        repository.setRunAudioSoundState(isOn);
    }

    /**
     * Pairs with setRunAutoStopState in the same way.
     */
    public boolean getRunAutoStopState() {
        return repository.getRunAutoStopState();
    }

    public void setRunAutoStopState(boolean isOn) {
        repository.setRunAutoStopState(isOn);
    }
}
