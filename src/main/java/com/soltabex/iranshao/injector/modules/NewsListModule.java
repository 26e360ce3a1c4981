/*
 * Binds NewsListUsecase in @Activity scope, constructed from the Repository and the ui_thread and
 * executor_thread Schedulers in that order.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewsListUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class NewsListModule {

    @Provides
    @Activity
    NewsListUsecase provideVCodeUsecase(Repository repository,
                                        @Named("ui_thread") Scheduler uiThreadScheduler,
                                        @Named("executor_thread") Scheduler excecutorThreadScheduler) {
        // The second and third parameters are told apart only by their @Named strings, which must
        // match how the Schedulers are bound.
        return new NewsListUsecase(repository, uiThreadScheduler, excecutorThreadScheduler);
    }

}
