/*
 * Dagger module binding TrainDetailInfoUseCase to a new instance made from the Repository and the
 * two named Schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class TrainDetailInfoModule {

    /**
     * The "ui_thread" and "executor_thread" qualifiers select two distinct Scheduler bindings.
     * They are handed on in that order, matching the constructor's second and third parameters.
     */
    @Activity
    @Provides
    TrainDetailInfoUseCase provideTrainDetailInfoUseCase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                                         @Named("executor_thread") Scheduler executorThread) {
        return new TrainDetailInfoUseCase(repository, uiThread, executorThread);
    }
}
