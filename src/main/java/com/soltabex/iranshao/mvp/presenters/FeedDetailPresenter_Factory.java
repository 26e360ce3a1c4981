package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.FeedDetailUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new FeedDetailPresenter per get(), so each one keeps its own view and subscription
 * state.
 */
public final class FeedDetailPresenter_Factory implements Factory<FeedDetailPresenter> {
  private final Provider<FeedDetailUsecase> usecaseProvider;

  public FeedDetailPresenter_Factory(Provider<FeedDetailUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public FeedDetailPresenter get() {  
    return new FeedDetailPresenter(usecaseProvider.get());
  }

  public static Factory<FeedDetailPresenter> create(Provider<FeedDetailUsecase> usecaseProvider) {  
    return new FeedDetailPresenter_Factory(usecaseProvider);
  }
}
