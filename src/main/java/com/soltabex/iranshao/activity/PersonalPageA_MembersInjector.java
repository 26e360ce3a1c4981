/*
 * Fills the four presenter fields of a PersonalPageA from four providers held since construction.
 * injectMembers takes one object from each provider per call and writes it straight into the
 * activity's fields, in the order mPresenter, mUserPresenter, voteUpDownPresenter,
 * mSharePresenter. The static inject methods each set a single field from a provider the caller
 * passes in. Whether two calls get the same presenter depends on the providers, not on this class.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalPageA_MembersInjector
    implements MembersInjector<PersonalPageA> {
  /**
   * Each provider is asked once per injectMembers call, and never by the static methods, which
   * take their own provider.
   */
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  private final Provider<UserPresenter> mUserPresenterProvider;

  private final Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;

  private final Provider<SharePresenter> mSharePresenterProvider;

  public PersonalPageA_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException on get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserPresenterProvider != null;
    this.mUserPresenterProvider = mUserPresenterProvider;
    assert voteUpDownPresenterProvider != null;
    this.voteUpDownPresenterProvider = voteUpDownPresenterProvider;
    assert mSharePresenterProvider != null;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  /**
   * Static factory that matches the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PersonalPageA> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    return new PersonalPageA_MembersInjector(
        mPresenterProvider,
        mUserPresenterProvider,
        voteUpDownPresenterProvider,
        mSharePresenterProvider);
  }

  @Override
  public void injectMembers(PersonalPageA instance) {
    // A null target is rejected before any provider is touched, so no presenter is created for a
    // bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserPresenter = mUserPresenterProvider.get();
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  /**
   * Sets only mPresenter and does no null check of its own, so a null instance ends in a
   * NullPointerException.
   */
  public static void injectMPresenter(PersonalPageA instance, Provider<PersonalPagePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserPresenter(PersonalPageA instance, Provider<UserPresenter> mUserPresenterProvider) {
    instance.mUserPresenter = mUserPresenterProvider.get();
  }

  public static void injectVoteUpDownPresenter(PersonalPageA instance, Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }

  public static void injectMSharePresenter(PersonalPageA instance, Provider<SharePresenter> mSharePresenterProvider) {
    instance.mSharePresenter = mSharePresenterProvider.get();
  }
}
