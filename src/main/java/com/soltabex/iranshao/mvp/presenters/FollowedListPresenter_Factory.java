/*
 * Supplies FollowedListPresenter instances through Dagger's Factory interface; each get() builds a
 * new presenter around whatever UserInfoUsecase the provider returns at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedListPresenter_Factory implements Factory<FollowedListPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public FollowedListPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // Skipped when assertions are disabled, so a null provider would only show up as a
    // NullPointerException on the first get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public FollowedListPresenter get() {
    return new FollowedListPresenter(usecaseProvider.get());
  }

  public static Factory<FollowedListPresenter> create(
      Provider<UserInfoUsecase> usecaseProvider) {
    return new FollowedListPresenter_Factory(usecaseProvider);
  }
}
