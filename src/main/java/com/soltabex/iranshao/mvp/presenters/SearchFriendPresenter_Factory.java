/*
 * Builds a new SearchFriendPresenter for Dagger on each get, taking the use case from the
 * provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SearchFriendUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFriendPresenter_Factory implements Factory<SearchFriendPresenter> {
  private final Provider<SearchFriendUsecase> usecaseProvider;

  public SearchFriendPresenter_Factory(Provider<SearchFriendUsecase> usecaseProvider) {  
    // Checked only when the JVM enables assertions.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SearchFriendPresenter get() {    
    // Asks the provider again on every call.
    return new SearchFriendPresenter(usecaseProvider.get());
  }

  public static Factory<SearchFriendPresenter> create(
      Provider<SearchFriendUsecase> usecaseProvider) {  
    return new SearchFriendPresenter_Factory(usecaseProvider);
  }
}
