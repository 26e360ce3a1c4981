/*
 * Dagger module that constructs a new CountryCityUsecase from the Repository and the two named
 * Schedulers. UserComponent lists it among its modules, so those three inputs must be available in
 * that graph.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.CountryCityUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class CountryCityModule {

    @Activity
    @Provides
    CountryCityUsecase provideCountryCityUsecase(
            Repository repository,
            @Named("ui_thread") Scheduler uiThread,
            @Named("executor_thread") Scheduler executorThread) {
        return new CountryCityUsecase(repository, uiThread, executorThread);
    }
}
