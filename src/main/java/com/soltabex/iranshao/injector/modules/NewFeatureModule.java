/*
 * Binds NewFeatureUsecase in @Activity scope, built from the Repository and the two Schedulers
 * bound as ui_thread and executor_thread.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewFeatureUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class NewFeatureModule {

    @Provides
    @Activity
    NewFeatureUsecase provideVCodeUsecase(Repository repository,
                                        @Named("ui_thread") Scheduler uiThreadScheduler,
                                        @Named("executor_thread") Scheduler excecutorThreadScheduler) {
        // The @Named strings must match the Scheduler bindings exactly, or the component cannot
        // resolve these parameters.
        return new NewFeatureUsecase(repository, uiThreadScheduler, excecutorThreadScheduler);
    }

}
