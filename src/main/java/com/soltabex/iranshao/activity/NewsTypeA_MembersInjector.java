/*
 * Fills NewsTypeA's presenter field from a Dagger Provider. Each injectMembers call takes a value
 * from the provider, so whether activities share a presenter depends on how that provider is
 * scoped. The static injectPresenter does the same assignment for a caller that already holds a
 * provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.NewsTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTypeA_MembersInjector implements MembersInjector<NewsTypeA> {
  private final Provider<NewsTypePresenter> presenterProvider;

  public NewsTypeA_MembersInjector(Provider<NewsTypePresenter> presenterProvider) {
    // The assert only checks anything when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsTypeA> create(Provider<NewsTypePresenter> presenterProvider) {
    return new NewsTypeA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsTypeA instance) {
    // A null activity fails here with a descriptive message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsTypeA instance, Provider<NewsTypePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
