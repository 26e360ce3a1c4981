/*
 * Fills a FollowingListA's two presenter fields from Dagger providers. The constructor stores both
 * providers. injectMembers calls get() on each provider and assigns the results to mPresenter and
 * mPersonalPagePresenter. The static inject methods set one field at a time from a provider passed
 * in. Each get() call decides whether a new or a shared presenter comes back, and nothing here
 * caches the result.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.FollowingListPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingListA_MembersInjector
    implements MembersInjector<FollowingListA> {
  private final Provider<FollowingListPresenter> mPresenterProvider;

  private final Provider<PersonalPagePresenter> mPersonalPagePresenterProvider;

  public FollowingListA_MembersInjector(
      Provider<FollowingListPresenter> mPresenterProvider,
      Provider<PersonalPagePresenter> mPersonalPagePresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPersonalPagePresenterProvider != null;
    this.mPersonalPagePresenterProvider = mPersonalPagePresenterProvider;
  }

  public static MembersInjector<FollowingListA> create(
      Provider<FollowingListPresenter> mPresenterProvider,
      Provider<PersonalPagePresenter> mPersonalPagePresenterProvider) {
    return new FollowingListA_MembersInjector(
        mPresenterProvider, mPersonalPagePresenterProvider);
  }

  @Override
  public void injectMembers(FollowingListA instance) {
    // A null target is rejected up front, so the error names the cause instead of surfacing as a
    // failed field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mPersonalPagePresenter = mPersonalPagePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do no null check, so a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectMPresenter(
      FollowingListA instance, Provider<FollowingListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPersonalPagePresenter(
      FollowingListA instance,
      Provider<PersonalPagePresenter> mPersonalPagePresenterProvider) {
    instance.mPersonalPagePresenter = mPersonalPagePresenterProvider.get();
  }
}
