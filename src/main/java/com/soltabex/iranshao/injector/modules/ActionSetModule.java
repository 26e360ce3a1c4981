/*
 * Dagger module that builds a new ActionSetUsecase from the shared Repository and two Schedulers,
 * which are told apart only by their @Named qualifiers, ui_thread and executor_thread.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.ActionSetUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class ActionSetModule {

  @Activity
  @Provides
  ActionSetUsecase provideUserInfoUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    return new ActionSetUsecase(repository, uiThread, executorThread);
  }
}
