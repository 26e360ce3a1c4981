/*
 * Provides NewRunUsecase in @Activity scope by passing the Repository and the schedulers named
 * ui_thread and executor_thread to its constructor.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class NewRunModule {
    @Activity
    @Provides
    NewRunUsecase provideNewRunUsecase(Repository repository, @Named("ui_thread") Scheduler uiThreadScheduler,
                                       @Named("executor_thread") Scheduler executorThreadScheduler) {
        // A new object is built on each call. Any single-instance behaviour comes from the
        // @Activity scope, not from this method.
        return new NewRunUsecase(repository, uiThreadScheduler, executorThreadScheduler);
    }
}
