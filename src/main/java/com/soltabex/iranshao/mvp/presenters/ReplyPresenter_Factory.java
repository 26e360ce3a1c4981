/*
 * Dagger Factory that builds a new ReplyPresenter on each get(), taking the ReplyUsecase from the
 * provider at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ReplyUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyPresenter_Factory implements Factory<ReplyPresenter> {
  private final Provider<ReplyUsecase> usecaseProvider;

  public ReplyPresenter_Factory(Provider<ReplyUsecase> usecaseProvider) {  
    // The assert only runs when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public ReplyPresenter get() {    
    return new ReplyPresenter(usecaseProvider.get());  }

  public static Factory<ReplyPresenter> create(Provider<ReplyUsecase> usecaseProvider) {    
    return new ReplyPresenter_Factory(usecaseProvider);
  }
}
