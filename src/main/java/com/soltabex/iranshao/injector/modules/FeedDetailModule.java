/*
 * Dagger module that builds a FeedDetailUsecase from the Repository and the two schedulers
 * AppModule names ui_thread and executor_thread; the @Named strings must match those names exactly
 * for Dagger to resolve them.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.FeedDetailUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class FeedDetailModule {

  /**
   * One FeedDetailUsecase per Activity-scoped component. Its factory calls this method by name.
   */
  @Activity
  @Provides
  FeedDetailUsecase provideFeedDetailUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    return new FeedDetailUsecase(repository, uiThread, executorThread);
  }
}
