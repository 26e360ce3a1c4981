/*
 * Builds SearchBasePresenter instances for Dagger from two providers, one for the home use cases
 * and one for the race use cases, with create as the static entry point.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SearchHomeUseCases;
import com.soltabex.iranshao.SearchRaceUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBasePresenter_Factory implements Factory<SearchBasePresenter> {
  private final Provider<SearchHomeUseCases> homeUseCaseProvider;

  private final Provider<SearchRaceUseCases> raceUseCaseProvider;

  public SearchBasePresenter_Factory(
      Provider<SearchHomeUseCases> homeUseCaseProvider,
      Provider<SearchRaceUseCases> raceUseCaseProvider) {  
    // Java assert statements are checked only when the JVM enables assertions, so a null provider
    // may otherwise pass.
    assert homeUseCaseProvider != null;
    this.homeUseCaseProvider = homeUseCaseProvider;
    assert raceUseCaseProvider != null;
    this.raceUseCaseProvider = raceUseCaseProvider;
  }

  @Override
  public SearchBasePresenter get() {    
    // Each get builds a new presenter and asks both providers for their use cases at that moment.
    return new SearchBasePresenter(homeUseCaseProvider.get(), raceUseCaseProvider.get());
  }

  public static Factory<SearchBasePresenter> create(
      Provider<SearchHomeUseCases> homeUseCaseProvider,
      Provider<SearchRaceUseCases> raceUseCaseProvider) {  
    return new SearchBasePresenter_Factory(homeUseCaseProvider, raceUseCaseProvider);
  }
}
