/*
 * Binds PreRaceUseCases in @Fragment scope, built from the Repository and the Schedulers named
 * ui_thread and executor_thread.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.PreRaceUseCases;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class PreRaceModule {

    @Fragment
    @Provides
    PreRaceUseCases provideVoteUpDownUsecase(Repository repository,
                                                @Named("ui_thread") Scheduler uiThreadScheduler,
                                                @Named("executor_thread") Scheduler executorThreadScheduler) {
        // The UI scheduler is passed before the executor scheduler. Swapping the two @Named
        // qualifiers would silently swap which scheduler each argument gets.
        return new PreRaceUseCases(repository, uiThreadScheduler, executorThreadScheduler);
    }

}
