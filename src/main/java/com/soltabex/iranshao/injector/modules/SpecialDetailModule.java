/*
 * Dagger module binding SpecialDetailUsecase to a new instance made from the Repository and the
 * two named Schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SpecialDetailUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class SpecialDetailModule {

    /**
     * SpecialDetailModule_ProvideFindFriendUsecaseFactory calls this method by its current name,
     * so a rename must be made there too. The parameter order ui, then executor must match the
     * constructor.
     */
    @Activity
    @Provides
    SpecialDetailUsecase provideFindFriendUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                                 @Named("executor_thread") Scheduler executorThread) {
        return new SpecialDetailUsecase(repository, uiThread, executorThread);
    }

}
