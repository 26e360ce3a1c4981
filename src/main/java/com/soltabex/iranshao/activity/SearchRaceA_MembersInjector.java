/*
 * Assigns the presenter field of a SearchRaceA from a provider. injectMembers throws on a null
 * target and then sets the field from one provider call. The static injectPresenter skips that
 * check and writes the field directly.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SearchBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRaceA_MembersInjector implements MembersInjector<SearchRaceA> {
  private final Provider<SearchBasePresenter> presenterProvider;

  public SearchRaceA_MembersInjector(Provider<SearchBasePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchRaceA> create(Provider<SearchBasePresenter> presenterProvider) {  
      return new SearchRaceA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchRaceA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a value from the provider, so whether instances are shared depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchRaceA instance, Provider<SearchBasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
