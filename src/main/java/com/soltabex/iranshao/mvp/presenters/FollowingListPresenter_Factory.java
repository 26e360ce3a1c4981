/*
 * Creates a new FollowingListPresenter on each get() by asking the stored provider for a
 * UserInfoUsecase; the static create method does the same as calling the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingListPresenter_Factory
    implements Factory<FollowingListPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public FollowingListPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails later, at get().
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public FollowingListPresenter get() {
    return new FollowingListPresenter(usecaseProvider.get());
  }

  public static Factory<FollowingListPresenter> create(
      Provider<UserInfoUsecase> usecaseProvider) {
    return new FollowingListPresenter_Factory(usecaseProvider);
  }
}
