/*
 * Supplies NewsTypeArticleF with its presenter: injectMembers asks the provider for a value on
 * each call and writes it to the fragment's package-visible field, rejecting a null fragment with
 * NullPointerException. The static injectPresenter does the same assignment without that check.
 */
package com.soltabex.iranshao.fragment;

import com.soltabex.iranshao.mvp.presenters.NewsTypeArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTypeArticleF_MembersInjector implements MembersInjector<NewsTypeArticleF> {
  private final Provider<NewsTypeArticlePresenter> presenterProvider;

  public NewsTypeArticleF_MembersInjector(Provider<NewsTypeArticlePresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsTypeArticleF> create(Provider<NewsTypeArticlePresenter> presenterProvider) {
    return new NewsTypeArticleF_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsTypeArticleF instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsTypeArticleF instance, Provider<NewsTypeArticlePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
