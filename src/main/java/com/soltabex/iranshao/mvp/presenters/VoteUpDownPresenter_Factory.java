/*
 * Dagger factory that builds a new VoteUpDownPresenter on each get(), handing it the use case the
 * provider returns at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.VoteUpDownUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoteUpDownPresenter_Factory implements Factory<VoteUpDownPresenter> {
  private final Provider<VoteUpDownUsecase> usecaseProvider;

  public VoteUpDownPresenter_Factory(Provider<VoteUpDownUsecase> usecaseProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public VoteUpDownPresenter get() {
    return new VoteUpDownPresenter(usecaseProvider.get());
  }

  public static Factory<VoteUpDownPresenter> create(Provider<VoteUpDownUsecase> usecaseProvider) {
    return new VoteUpDownPresenter_Factory(usecaseProvider);
  }
}
