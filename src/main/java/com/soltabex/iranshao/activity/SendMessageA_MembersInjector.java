/*
 * Injects SendMessageA's presenter. An instance holds a Provider of SendMessagePresenter, and
 * injectMembers assigns mPresenter from get() on each call. The static injectMPresenter does the
 * same assignment for a given instance and provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SendMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageA_MembersInjector
    implements MembersInjector<SendMessageA> {
  private final Provider<SendMessagePresenter> mPresenterProvider;

  public SendMessageA_MembersInjector(
      Provider<SendMessagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendMessageA> create(
      Provider<SendMessagePresenter> mPresenterProvider) {
    return new SendMessageA_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendMessageA instance) {
    // A null activity fails fast with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this method has no null check on instance.
   */
  public static void injectMPresenter(
      SendMessageA instance, Provider<SendMessagePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
