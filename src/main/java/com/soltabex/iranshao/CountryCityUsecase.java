/*
 * Three argument-free lookups, each a repository call whose observable subscribes on the executor
 * scheduler and delivers on the ui scheduler. The use case stores nothing beyond its injected
 * references.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.response.ChinaCityResp;
import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Countries, cities and the cities of China, through the repository.
 */
public class CountryCityUsecase extends Usecase<String> {
    /**
     * Fixed at construction by injection; the two schedulers are the ones bound under the names
     * ui_thread and executor_thread.
     */
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public CountryCityUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<CountryResponse> country() {
        return repository.country().observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<CityResponse> city() {
        return repository.city().observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * Calls getChinaCity on the repository, the only method here whose repository counterpart has
     * a different name.
     */
    public Observable<ChinaCityResp> chinaCity() {
        return repository.getChinaCity().observeOn(uiThread).subscribeOn(executorThread);
    }
}
