/*
 * Creates FindFriendPresenter instances for Dagger: create stores a FindFriendUsecase provider,
 * and every get call builds a new presenter with a usecase pulled from it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.FindFriendUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendPresenter_Factory implements Factory<FindFriendPresenter> {
  private final Provider<FindFriendUsecase> usecaseProvider;

  public FindFriendPresenter_Factory(Provider<FindFriendUsecase> usecaseProvider) {  
    // Only enforced when assertions are enabled; otherwise a null provider is kept and fails in
    // get.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public FindFriendPresenter get() {  
    return new FindFriendPresenter(usecaseProvider.get());
  }

  public static Factory<FindFriendPresenter> create(Provider<FindFriendUsecase> usecaseProvider) {  
    return new FindFriendPresenter_Factory(usecaseProvider);
  }
}
