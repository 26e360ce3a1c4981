/*
 * Tells Dagger to build a RunSettingUsecase from the repository and two named schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

/**
 * Holds no state, so one instance can serve every call from its factory.
 */
@dagger.Module
public class RunSettingModule {

  /**
   * One RunSettingUsecase per Activity-scoped component. Its factory calls this method by name.
   */
  @Activity
  @Provides
  RunSettingUsecase provideRunSettingUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    // Both schedulers have the same type, so only the @Named qualifiers keep them in the right
    // order.
    return new RunSettingUsecase(repository, uiThread, executorThread);
  }
}
