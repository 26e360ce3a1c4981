/*
 * Dagger members injector that fills the four presenter fields of a DetailTopicA from the
 * providers handed to it at construction. The constructor or create stores the providers.
 * injectMembers then calls get on each provider in field order and assigns the results straight to
 * the activity's fields, so those fields must be non-private and reachable from this package. Each
 * static inject method does the same for one field with a caller-supplied provider, so one field
 * can be set without touching the others.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.DetailTopicPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailTopicA_MembersInjector implements MembersInjector<DetailTopicA> {
  private final Provider<DetailTopicPresenter> presenterProvider;
  private final Provider<UserPresenter> userPresenterProvider;
  private final Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;
  private final Provider<SharePresenter> sharePresenterProvider;

  public DetailTopicA_MembersInjector(
      Provider<DetailTopicPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later, with a NullPointerException at its first get in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert voteUpDownPresenterProvider != null;
    this.voteUpDownPresenterProvider = voteUpDownPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<DetailTopicA> create(
      Provider<DetailTopicPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider) {  
      return new DetailTopicA_MembersInjector(
      presenterProvider, userPresenterProvider, voteUpDownPresenterProvider, sharePresenterProvider);
  }

  @Override
  public void injectMembers(DetailTopicA instance) {  
    // A null target fails fast with an explicit message instead of an exception from the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectPresenter(DetailTopicA instance, Provider<DetailTopicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserPresenter(DetailTopicA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectVoteUpDownPresenter(DetailTopicA instance, Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }

  public static void injectSharePresenter(DetailTopicA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
