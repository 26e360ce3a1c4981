/*
 * Fills FollowedListA's two @Inject presenter fields from providers. The constructor stores both
 * providers, and create is a static factory for it. injectMembers asks each provider for an
 * instance on every call. The two static inject methods each set one field from a given provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.FollowedListPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowedListA_MembersInjector implements MembersInjector<FollowedListA> {
  private final Provider<FollowedListPresenter> mPresenterProvider;
  private final Provider<PersonalPagePresenter> mPersonalPagePresenterProvider;

  public FollowedListA_MembersInjector(Provider<FollowedListPresenter> mPresenterProvider,
      Provider<PersonalPagePresenter> mPersonalPagePresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPersonalPagePresenterProvider != null;
    this.mPersonalPagePresenterProvider = mPersonalPagePresenterProvider;
  }

  public static MembersInjector<FollowedListA> create(Provider<FollowedListPresenter> mPresenterProvider, Provider<PersonalPagePresenter> mPersonalPagePresenterProvider) {
      return new FollowedListA_MembersInjector(mPresenterProvider, mPersonalPagePresenterProvider);
  }

  @Override
  public void injectMembers(FollowedListA instance) {
    // A null target is rejected up front with a NullPointerException that carries a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mPersonalPagePresenter = mPersonalPagePresenterProvider.get();
  }

  public static void injectMPresenter(FollowedListA instance, Provider<FollowedListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPersonalPagePresenter(FollowedListA instance, Provider<PersonalPagePresenter> mPersonalPagePresenterProvider) {
    instance.mPersonalPagePresenter = mPersonalPagePresenterProvider.get();
  }
}
