/*
 * Dagger module that builds a new CalendarUsecase from the shared Repository and the Schedulers
 * qualified as ui_thread and executor_thread, passed in that order.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.CalendarUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class CalendarModule {

  @Activity
  @Provides
  CalendarUsecase provideUserInfoUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    return new CalendarUsecase(repository, uiThread, executorThread);
  }
}
