/*
 * Tells Dagger to build a RunStatisticUsecase from the repository and two named schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.RunStatisticUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

/**
 * Holds no state, so one instance can serve every call from its factory.
 */
@dagger.Module
public class RunStatisticMoudle {

  /**
   * One RunStatisticUsecase per Activity-scoped component. Its factory calls this method by name.
   */
  @Activity
  @Provides
  RunStatisticUsecase provideRunStatisticUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    // Both schedulers have the same type, so only the @Named qualifiers keep them in the right
    // order.
    return new RunStatisticUsecase(repository, uiThread, executorThread);
  }
}
