/*
 * Dagger factory that builds a new NewsListPresenter on each get() call, with a NewsListUsecase
 * taken from the provider at that moment; create is the static way to obtain one.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsListUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<NewsListUsecase> usecaseProvider;

  public NewsListPresenter_Factory(Provider<NewsListUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NewsListPresenter get() {  
    return new NewsListPresenter(usecaseProvider.get());
  }

  public static Factory<NewsListPresenter> create(Provider<NewsListUsecase> usecaseProvider) {
    return new NewsListPresenter_Factory(usecaseProvider);
  }
}
