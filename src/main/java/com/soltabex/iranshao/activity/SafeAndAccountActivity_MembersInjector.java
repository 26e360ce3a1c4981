/*
 * Dagger members injector that fills the three presenter fields of a SafeAndAccountActivity.
 * injectMembers pulls one instance from each stored Provider and assigns it straight to the
 * activity's package-visible fields. The static inject methods set a single field from a Provider
 * passed in. Whether get() returns a fresh or a shared presenter depends on the Provider's
 * binding, not on this class.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.AccountAndSafePresenter;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeAndAccountActivity_MembersInjector implements MembersInjector<SafeAndAccountActivity> {
  private final Provider<AccountAndSafePresenter> presenterProvider;

  private final Provider<WechatPresenter> wechatPresenterProvider;

  private final Provider<WeiboPresenter> weiboPresenterProvider;

  public SafeAndAccountActivity_MembersInjector(
      Provider<AccountAndSafePresenter> presenterProvider,
      Provider<WechatPresenter> wechatPresenterProvider,
      Provider<WeiboPresenter> weiboPresenterProvider) {
    // These asserts only check when the JVM runs with assertions enabled; without them a null
    // provider is stored and fails later, in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert wechatPresenterProvider != null;
    this.wechatPresenterProvider = wechatPresenterProvider;
    assert weiboPresenterProvider != null;
    this.weiboPresenterProvider = weiboPresenterProvider;
  }

  public static MembersInjector<SafeAndAccountActivity> create(
      Provider<AccountAndSafePresenter> presenterProvider,
      Provider<WechatPresenter> wechatPresenterProvider,
      Provider<WeiboPresenter> weiboPresenterProvider) {
    return new SafeAndAccountActivity_MembersInjector(
        presenterProvider, wechatPresenterProvider, weiboPresenterProvider);
  }

  @Override
  public void injectMembers(SafeAndAccountActivity instance) {
    // A null activity is rejected before any Provider is asked for an instance, so the error names
    // the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.wechatPresenter = wechatPresenterProvider.get();
    instance.weiboPresenter = weiboPresenterProvider.get();
  }

  public static void injectPresenter(
      SafeAndAccountActivity instance, Provider<AccountAndSafePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectWechatPresenter(
      SafeAndAccountActivity instance, Provider<WechatPresenter> wechatPresenterProvider) {
    instance.wechatPresenter = wechatPresenterProvider.get();
  }

  public static void injectWeiboPresenter(
      SafeAndAccountActivity instance, Provider<WeiboPresenter> weiboPresenterProvider) {
    instance.weiboPresenter = weiboPresenterProvider.get();
  }
}
