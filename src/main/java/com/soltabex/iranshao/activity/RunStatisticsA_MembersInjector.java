/*
 * Sets the three presenter fields of RunStatisticsA from three providers, under Dagger's
 * MembersInjector contract. The constructor stores the providers. injectMembers rejects a null
 * instance, then assigns presenter, sharePresenter and userPresenter, in that order, each from a
 * fresh get call. The static inject methods each set one field without the instance check, for
 * callers that inject fields one at a time.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.RunStatisticsPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class RunStatisticsA_MembersInjector implements MembersInjector<RunStatisticsA> {
  private final Provider<RunStatisticsPresenter> presenterProvider;

  private final Provider<SharePresenter> sharePresenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public RunStatisticsA_MembersInjector(Provider<RunStatisticsPresenter> presenterProvider, Provider<SharePresenter> sharePresenterProvider, Provider<UserPresenter> userPresenterProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<RunStatisticsA> create(Provider<RunStatisticsPresenter> presenterProvider, Provider<SharePresenter> sharePresenterProvider, Provider<UserPresenter> userPresenterProvider) {
      return new RunStatisticsA_MembersInjector(presenterProvider, sharePresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(RunStatisticsA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called at injection time, so their scoping decides whether this activity gets
    // a new presenter or a shared one.
    instance.presenter = presenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Sets only presenter; the other two fields are untouched.
   */
  public static void injectPresenter(RunStatisticsA instance, Provider<RunStatisticsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only sharePresenter, with no null check on instance.
   */
  public static void injectSharePresenter(RunStatisticsA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }

  /**
   * Sets only userPresenter, with no null check on instance.
   */
  public static void injectUserPresenter(RunStatisticsA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }
}
