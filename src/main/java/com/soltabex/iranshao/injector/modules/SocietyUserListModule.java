/*
 * Dagger module that binds SocietyUserListUsecase, built from the Repository and the two named
 * Schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SocietyUserListUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class SocietyUserListModule {


    @Activity
    @Provides
    SocietyUserListUsecase provideSocietyUserListUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                                         @Named("executor_thread") Scheduler executorThread) {
        return new SocietyUserListUsecase(repository, uiThread, executorThread);
    }
}
