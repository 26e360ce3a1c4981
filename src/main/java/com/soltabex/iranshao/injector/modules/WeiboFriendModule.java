/*
 * Supplies the Weibo friend use case to the graph under the @Fragment annotation. It is built from
 * the repository and the ui_thread and executor_thread schedulers, and unlike the login modules it
 * needs no SDK object.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.WeiboFriendUsecase;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class WeiboFriendModule {

    @Fragment
    @Provides
    WeiboFriendUsecase provideWeiboFriendUsecase(Repository mRepository, @Named("ui_thread") Scheduler mUiScheduler, @Named("executor_thread") Scheduler mExecutorScheduler) {
        return new WeiboFriendUsecase(mRepository, mUiScheduler, mExecutorScheduler);
    }

}
