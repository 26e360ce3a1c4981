/*
 * Dagger's member injector for StickShareA. It holds providers for the AuthInfo and the presenter,
 * and on injectMembers it pulls a value from each and writes it into the activity's @Inject
 * fields. The static inject methods set one field each from a given provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.StickSharePresenter;
import com.sina.weibo.sdk.auth.AuthInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickShareA_MembersInjector implements MembersInjector<StickShareA> {
  private final Provider<AuthInfo> authInfoProvider;
  private final Provider<StickSharePresenter> presenterProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null is stored
   * and fails later at get().
   */
  public StickShareA_MembersInjector(
      Provider<AuthInfo> authInfoProvider,
      Provider<StickSharePresenter> presenterProvider) {
    assert authInfoProvider != null;
    this.authInfoProvider = authInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StickShareA> create(
      Provider<AuthInfo> authInfoProvider,
      Provider<StickSharePresenter> presenterProvider) {
    return new StickShareA_MembersInjector(authInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StickShareA instance) {
    // A null activity is refused with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authInfo = authInfoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAuthInfo(StickShareA instance, Provider<AuthInfo> authInfoProvider) {
    instance.authInfo = authInfoProvider.get();
  }

  public static void injectPresenter(StickShareA instance, Provider<StickSharePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
