/*
 * Fills ArticleReplyA's presenter field from a Dagger provider. The component creates the injector
 * once and calls injectMembers, which refuses a null target; the static injectPresenter assigns
 * the same field directly without that check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.ArticleReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleReplyA_MembersInjector implements MembersInjector<ArticleReplyA> {
  private final Provider<ArticleReplyPresenter> presenterProvider;

  public ArticleReplyA_MembersInjector(Provider<ArticleReplyPresenter> presenterProvider) {
    // Only takes effect when assertions are enabled, so a null provider otherwise fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleReplyA> create(
      Provider<ArticleReplyPresenter> presenterProvider) {
      return new ArticleReplyA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleReplyA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check here, so a null instance fails with a plain NullPointerException on assignment.
   */
  public static void injectPresenter(ArticleReplyA instance, Provider<ArticleReplyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
