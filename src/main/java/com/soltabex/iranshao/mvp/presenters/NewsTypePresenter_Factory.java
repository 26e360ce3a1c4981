/*
 * Dagger factory that builds NewsTypePresenter instances, supplying each one with a usecase taken
 * from the injected provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsTypeArticleUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsTypePresenter_Factory implements Factory<NewsTypePresenter> {
  private final Provider<NewsTypeArticleUsecase> usecaseProvider;

  public NewsTypePresenter_Factory(
      Provider<NewsTypeArticleUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NewsTypePresenter get() {    
    // Every call asks the provider for a usecase and returns a fresh presenter; nothing is cached
    // here.
    return new NewsTypePresenter(
        usecaseProvider.get());
  }

  public static Factory<NewsTypePresenter> create(
      Provider<NewsTypeArticleUsecase> usecaseProvider) {    
    return new NewsTypePresenter_Factory(usecaseProvider);
  }
}
