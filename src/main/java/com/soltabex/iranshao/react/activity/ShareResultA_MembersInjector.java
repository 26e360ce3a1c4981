/*
 * Dagger members injector for ShareResultA that sets two fields, repository and sharePresenter,
 * each from its own Provider held since construction. injectMembers sets both fields in that order
 * after rejecting a null target. The two static helpers each set one field alone and skip the null
 * check. Every injection calls get() again on the provider.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareResultA_MembersInjector
    implements MembersInjector<ShareResultA> {
  private final Provider<Repository> repositoryProvider;
  private final Provider<SharePresenter> sharePresenterProvider;

  /**
   * The asserts only run when the JVM has assertions enabled; otherwise a null provider is stored
   * and fails later when get() is called.
   */
  public ShareResultA_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<ShareResultA> create(
      Provider<Repository> repositoryProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    return new ShareResultA_MembersInjector(repositoryProvider, sharePresenterProvider);
  }

  @Override
  public void injectMembers(ShareResultA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repository is assigned before the presenter, so if the presenter provider throws, the
    // activity is left with its repository set and its presenter unset.
    instance.repository = repositoryProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
  }

  /**
   * Sets only the repository field; a null instance throws on the assignment instead of giving the
   * descriptive message injectMembers gives.
   */
  public static void injectRepository(
      ShareResultA instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  /**
   * Sets only the presenter field, pulling a fresh value from the provider on each call.
   */
  public static void injectSharePresenter(
      ShareResultA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
