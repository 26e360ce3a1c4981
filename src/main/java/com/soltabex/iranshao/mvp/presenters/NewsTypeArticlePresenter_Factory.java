package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsTypeArticleUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new NewsTypeArticlePresenter on each get() call, with a fresh
 * NewsTypeArticleUsecase from the provider; create wraps a provider in this factory.
 */
public final class NewsTypeArticlePresenter_Factory implements Factory<NewsTypeArticlePresenter> {
  private final Provider<NewsTypeArticleUsecase> usecaseProvider;

  public NewsTypeArticlePresenter_Factory(Provider<NewsTypeArticleUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NewsTypeArticlePresenter get() {  
    return new NewsTypeArticlePresenter(usecaseProvider.get());
  }

  public static Factory<NewsTypeArticlePresenter> create(Provider<NewsTypeArticleUsecase> usecaseProvider) {
    return new NewsTypeArticlePresenter_Factory(usecaseProvider);
  }
}
