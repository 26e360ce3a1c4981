package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsTypeDiaryUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new NewsTypeDiaryPresenter on each get() call, with a
 * NewsTypeDiaryUsecase obtained from the provider at that time; create returns a factory bound to
 * that provider.
 */
public final class NewsTypeDiaryPresenter_Factory
    implements Factory<NewsTypeDiaryPresenter> {
  private final Provider<NewsTypeDiaryUsecase> usecaseProvider;

  public NewsTypeDiaryPresenter_Factory(Provider<NewsTypeDiaryUsecase> usecaseProvider) {
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public NewsTypeDiaryPresenter get() {
    return new NewsTypeDiaryPresenter(usecaseProvider.get());
  }

  public static Factory<NewsTypeDiaryPresenter> create(Provider<NewsTypeDiaryUsecase> usecaseProvider) {
    return new NewsTypeDiaryPresenter_Factory(usecaseProvider);
  }
}
