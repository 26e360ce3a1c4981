/*
 * Binds RunRankUsecase in @Activity scope, constructed from the Repository and the Schedulers
 * named ui_thread and executor_thread.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.RunRankUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class RunRankModule {

    @Activity
    @Provides
    RunRankUsecase provideRunRankUsecase(Repository repository,
                                         @Named("ui_thread") Scheduler uiScheduler,
                                         @Named("executor_thread") Scheduler executorScheduler) {
        // A new RunRankUsecase is built on each call, with the UI scheduler passed second and the
        // executor scheduler third.
        return new RunRankUsecase(repository, uiScheduler, executorScheduler);
    }

}
