/*
 * Dagger module that binds VoteUpDownUsecase, constructed from the Repository and the two named
 * Schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class VoteUpDownModule {

    @Activity
    @Provides
    VoteUpDownUsecase provideVoteUpDownUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                               @Named("executor_thread") Scheduler executorThread) {
        return new VoteUpDownUsecase(repository, uiThread, executorThread);
    }
}
