/*
 * Sets the presenter field of a NewsTypeDiaryF from a presenter provider. injectMembers rejects a
 * null fragment. The static injectPresenter does the same assignment without that null check.
 */
package com.soltabex.iranshao.fragment;

import com.soltabex.iranshao.mvp.presenters.NewsTypeDiaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTypeDiaryF_MembersInjector implements MembersInjector<NewsTypeDiaryF> {
  private final Provider<NewsTypeDiaryPresenter> presenterProvider;

  public NewsTypeDiaryF_MembersInjector(Provider<NewsTypeDiaryPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsTypeDiaryF> create(
      Provider<NewsTypeDiaryPresenter> presenterProvider) {
    return new NewsTypeDiaryF_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsTypeDiaryF instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsTypeDiaryF instance, Provider<NewsTypeDiaryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
