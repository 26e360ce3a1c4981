package com.soltabex.iranshao;

import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * The stored developer flag and the switch of the REST clients that follows it. Everything runs on
 * the calling thread, so no schedulers are needed.
 */
public class DevSwitchUsecase extends Usecase<String> {
    private final Repository repository;

    @Inject
    public DevSwitchUsecase(Repository repository) {
        this.repository = repository;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public boolean getAppDevFlag() {
        return repository.getAppDevFlag();
    }

    public void setAppDevFlag(boolean devFlag) {
        repository.setAppDevFlag(devFlag);
    }

    public void updateRestApi() {
        repository.updateRestApi();
    }
}
