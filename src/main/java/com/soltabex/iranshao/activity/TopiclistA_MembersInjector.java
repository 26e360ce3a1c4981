/*
 * Fills a TopiclistA's presenter field from a Provider of TopicListPresenter. It does this either
 * through an instance made by create and then injectMembers, or through the static
 * injectPresenter. Both paths call get on the provider at the moment of injection.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopiclistA_MembersInjector implements MembersInjector<TopiclistA> {
  private final Provider<TopicListPresenter> presenterProvider;

  public TopiclistA_MembersInjector(Provider<TopicListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopiclistA> create(
      Provider<TopicListPresenter> presenterProvider) {
    return new TopiclistA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopiclistA instance) {
    // A null instance is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form has no null check, so get is still called and the assignment itself then
   * fails on a null instance.
   */
  public static void injectPresenter(
      TopiclistA instance, Provider<TopicListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
