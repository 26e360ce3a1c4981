/*
 * Fills the activity's two presenter fields from Dagger providers. injectMembers takes one
 * instance from each provider on every call and rejects a null activity with an exception. The
 * static inject methods each set just one of the two fields.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SearchFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendA_MembersInjector implements MembersInjector<SearchFriendA> {
  private final Provider<SearchFriendPresenter> presenterProvider;
  private final Provider<SocietyFollowPresenter> followPresenterProvider;

  public SearchFriendA_MembersInjector(Provider<SearchFriendPresenter> presenterProvider, Provider<SocietyFollowPresenter> followPresenterProvider) {  
    // These asserts run only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
  }

  public static MembersInjector<SearchFriendA> create(Provider<SearchFriendPresenter> presenterProvider, Provider<SocietyFollowPresenter> followPresenterProvider) {
    return new SearchFriendA_MembersInjector(presenterProvider, followPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new presenter or a shared one depends on how the component binds the
    // provider.
    instance.presenter = presenterProvider.get();
    instance.followPresenter = followPresenterProvider.get();
  }

  public static void injectPresenter(SearchFriendA instance, Provider<SearchFriendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFollowPresenter(SearchFriendA instance, Provider<SocietyFollowPresenter> followPresenterProvider) {
    instance.followPresenter = followPresenterProvider.get();
  }
}
