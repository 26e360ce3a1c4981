/*
 * Binds RegisterUsecase in @Activity scope, created from the Repository and the Schedulers bound
 * as ui_thread and executor_thread.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.RegisterUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class RegisterModule {

    @Provides
    @Activity
    RegisterUsecase provideVCodeUsecase(Repository repository,
                                        @Named("ui_thread") Scheduler uiThreadScheduler,
                                        @Named("executor_thread") Scheduler excecutorThreadScheduler) {
        // Each call creates a new RegisterUsecase. Reuse within an activity comes only from the
        // @Activity scope on the binding.
        return new RegisterUsecase(repository, uiThreadScheduler, excecutorThreadScheduler);
    }

}
