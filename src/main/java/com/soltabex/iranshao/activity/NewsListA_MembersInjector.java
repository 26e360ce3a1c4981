/*
 * Fills the activity's presenter field from a provider, either through an injector instance or
 * through the static helper. Each injection calls get() once, so the provider's scoping decides
 * whether instances are shared.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.NewsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListA_MembersInjector implements MembersInjector<NewsListA> {
  private final Provider<NewsListPresenter> presenterProvider;

  public NewsListA_MembersInjector(Provider<NewsListPresenter> presenterProvider) {
    // This assert runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsListA> create(
      Provider<NewsListPresenter> presenterProvider) {
    return new NewsListA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsListA instance) {
    // An explicit null check gives a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewsListA instance, Provider<NewsListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
