/*
 * Dagger members injector that fills the four presenter fields of a FeedDetailA: the feed detail,
 * vote, share and reply presenters. The providers are fixed at construction, directly or through
 * create. injectMembers calls get on each in declaration order and assigns the results straight
 * into the activity's non-private fields. Each static inject method sets one field from a
 * caller-supplied provider and leaves the others untouched.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.FeedDetailPresenter;
import com.soltabex.iranshao.mvp.presenters.ReplyPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDetailA_MembersInjector implements MembersInjector<FeedDetailA> {
  private final Provider<FeedDetailPresenter> feedDetailPresenterProvider;
  private final Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;
  private final Provider<SharePresenter> sharePresenterProvider;
  private final Provider<ReplyPresenter> replyPresenterProvider;

  public FeedDetailA_MembersInjector(
      Provider<FeedDetailPresenter> feedDetailPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider,
      Provider<ReplyPresenter> replyPresenterProvider) {  
    // These asserts are checked only when assertions are enabled at runtime; without them a null
    // provider is accepted here and surfaces as a NullPointerException when injectMembers reaches
    // its get.
    assert feedDetailPresenterProvider != null;
    this.feedDetailPresenterProvider = feedDetailPresenterProvider;
    assert voteUpDownPresenterProvider != null;
    this.voteUpDownPresenterProvider = voteUpDownPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
    assert replyPresenterProvider != null;
    this.replyPresenterProvider = replyPresenterProvider;
  }

  public static MembersInjector<FeedDetailA> create(
      Provider<FeedDetailPresenter> feedDetailPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider,
      Provider<ReplyPresenter> replyPresenterProvider) {  
      return new FeedDetailA_MembersInjector(
      feedDetailPresenterProvider, voteUpDownPresenterProvider, sharePresenterProvider, replyPresenterProvider);
  }

  @Override
  public void injectMembers(FeedDetailA instance) {  
    // The null check runs before any provider is asked for an instance, so a null target never
    // triggers a get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one; if a get throws, the fields assigned before it keep their new
    // values and the later ones stay unset.
    instance.feedDetailPresenter = feedDetailPresenterProvider.get();
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
    instance.replyPresenter = replyPresenterProvider.get();
  }

  public static void injectFeedDetailPresenter(FeedDetailA instance, Provider<FeedDetailPresenter> feedDetailPresenterProvider) {
    instance.feedDetailPresenter = feedDetailPresenterProvider.get();
  }

  public static void injectVoteUpDownPresenter(FeedDetailA instance, Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }

  public static void injectSharePresenter(FeedDetailA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectReplyPresenter(FeedDetailA instance, Provider<ReplyPresenter> replyPresenterProvider) {
    instance.replyPresenter = replyPresenterProvider.get();
  }
}
