/*
 * Binds ReplyUsecase in @Activity scope by passing the Repository and the ui_thread and
 * executor_thread Schedulers to its constructor.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.ReplyUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class ReplyModule {

    @Provides
    @Activity
    ReplyUsecase provideReplyUsecase(Repository repository,
                                     @Named("ui_thread") Scheduler uiThreadScheduler,
                                     @Named("executor_thread") Scheduler executorThreadScheduler) {
        return new ReplyUsecase(repository, uiThreadScheduler, executorThreadScheduler);
    }

}
