/*
 * Assigns the presenter field of a SearchHomeA from a provider. injectMembers rejects a null
 * target and then takes one value from the provider per call. The static injectPresenter does the
 * same assignment without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SearchBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHomeA_MembersInjector implements MembersInjector<SearchHomeA> {
  private final Provider<SearchBasePresenter> presenterProvider;

  public SearchHomeA_MembersInjector(Provider<SearchBasePresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchHomeA> create(Provider<SearchBasePresenter> presenterProvider) {  
      return new SearchHomeA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchHomeA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchHomeA instance, Provider<SearchBasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
