/*
 * Tells Dagger to build a FirstSetupUsecase from the repository and two named schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.FirstSetupUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

/**
 * Holds no state, so one instance can serve every call from its factory.
 */
@dagger.Module
public class FirstSetupModule {

  /**
   * One FirstSetupUsecase per Activity-scoped component. Its factory calls this method by name.
   */
  @Activity
  @Provides
  FirstSetupUsecase provideFirstSetupUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    // Both schedulers have the same type, so only the @Named qualifiers keep them in the right
    // order.
    return new FirstSetupUsecase(repository, uiThread, executorThread);
  }
}
