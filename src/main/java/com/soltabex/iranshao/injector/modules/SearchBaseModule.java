package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.SearchHomeUseCases;
import com.soltabex.iranshao.SearchRaceUseCases;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class SearchBaseModule {

  /**
   * One SearchHomeUseCases per Activity-scoped component. Its factory calls this method by name.
   */
  @Activity
  @Provides
  SearchHomeUseCases provideSearchHomeUsecase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    return new SearchHomeUseCases(repository, uiThread, executorThread);
  }

  /**
   * One SearchRaceUseCases per Activity-scoped component. Its factory calls this method by name.
   */
  @Activity
  @Provides
  SearchRaceUseCases provideSearchRaceUseCase(
          Repository repository,
          @Named("ui_thread") Scheduler uiThread,
          @Named("executor_thread") Scheduler executorThread) {
    return new SearchRaceUseCases(repository, uiThread, executorThread);
  }
}
