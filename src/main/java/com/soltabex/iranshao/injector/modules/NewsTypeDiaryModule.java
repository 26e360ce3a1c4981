/*
 * Binds NewsTypeArticleUsecase in @Fragment scope from the Repository and the ui_thread and
 * executor_thread Schedulers, just as NewsTypeArticleModule does.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class NewsTypeDiaryModule {

    @Fragment
    @Provides
    NewsTypeArticleUsecase provideFindFriendUsecase(Repository repository,
                                                    @Named("ui_thread") Scheduler uiScheduler,
                                                    @Named("executor_thread") Scheduler executorScheduler) {
        return new NewsTypeArticleUsecase(repository, uiScheduler, executorScheduler);
    }

}
