/*
 * Dagger module that builds a new DealImageUseCase from the shared Repository and the Schedulers
 * named ui_thread and executor_thread, in that argument order.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.DealImageUseCase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class DealImageModule {

    @Activity
    @Provides
    DealImageUseCase provideDealImageUseCase(
            Repository repository,
            @Named("ui_thread") Scheduler uiThread,
            @Named("executor_thread") Scheduler executorThread) {
        return new DealImageUseCase(repository, uiThread, executorThread);
    }
}
