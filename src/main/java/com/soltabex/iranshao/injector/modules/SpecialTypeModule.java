/*
 * Dagger module that binds SpecialTypeUsecase, constructing it from the Repository and the two
 * named Schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SpecialTypeUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class SpecialTypeModule {

    @Activity
    @Provides
    SpecialTypeUsecase provideFindFriendUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                                  @Named("executor_thread") Scheduler executorThread) {
        return new SpecialTypeUsecase(repository, uiThread, executorThread);
    }

}
