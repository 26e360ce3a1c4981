/*
 * Dagger members injector for MyDynamicA. It keeps one provider per @Inject field, and
 * injectMembers pulls an instance from each of the four providers and assigns it to the matching
 * presenter field on the activity. create is the factory that builds it, and each static inject
 * method sets just one field from a given provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.MyDynamicPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDynamicA_MembersInjector implements MembersInjector<MyDynamicA> {
  private final Provider<MyDynamicPresenter> presenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  private final Provider<VoteUpDownPresenter> mVoteUpDownPresenterProvider;

  private final Provider<SharePresenter> mSharePresenterProvider;

  public MyDynamicA_MembersInjector(
      Provider<MyDynamicPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<VoteUpDownPresenter> mVoteUpDownPresenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    // These asserts check for null providers only when the runtime has assertions enabled;
    // otherwise a null provider is stored and throws a NullPointerException later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert mVoteUpDownPresenterProvider != null;
    this.mVoteUpDownPresenterProvider = mVoteUpDownPresenterProvider;
    assert mSharePresenterProvider != null;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<MyDynamicA> create(
      Provider<MyDynamicPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<VoteUpDownPresenter> mVoteUpDownPresenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    return new MyDynamicA_MembersInjector(
        presenterProvider,
        userPresenterProvider,
        mVoteUpDownPresenterProvider,
        mSharePresenterProvider);
  }

  @Override
  public void injectMembers(MyDynamicA instance) {
    // A null activity is rejected with an explicit NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new or a shared instance, depending on how the component scopes that
    // binding.
    instance.presenter = presenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.mVoteUpDownPresenter = mVoteUpDownPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  /**
   * Single-field variant that sets only presenter and leaves the other three fields untouched.
   */
  public static void injectPresenter(
      MyDynamicA instance, Provider<MyDynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserPresenter(
      MyDynamicA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectMVoteUpDownPresenter(
      MyDynamicA instance, Provider<VoteUpDownPresenter> mVoteUpDownPresenterProvider) {
    instance.mVoteUpDownPresenter = mVoteUpDownPresenterProvider.get();
  }

  public static void injectMSharePresenter(
      MyDynamicA instance, Provider<SharePresenter> mSharePresenterProvider) {
    instance.mSharePresenter = mSharePresenterProvider.get();
  }
}
