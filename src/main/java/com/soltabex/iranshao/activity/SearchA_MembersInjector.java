/*
 * Dagger members injector for SearchA. injectMembers takes one SearchPresenter and one
 * UserPresenter from the stored Providers and assigns them to the activity's fields. The static
 * methods set either field on its own from a Provider passed in.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SearchPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchA_MembersInjector implements MembersInjector<SearchA> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public SearchA_MembersInjector(
      Provider<SearchPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider) {
    // These asserts only check with JVM assertions enabled; without them a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<SearchA> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new SearchA_MembersInjector(presenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(SearchA instance) {
    // A null activity is rejected before any Provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectPresenter(
      SearchA instance, Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserPresenter(
      SearchA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }
}
