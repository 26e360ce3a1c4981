/*
 * Sets WXEntryActivity's wechatPresenter field from a Provider, asking the provider anew on each
 * injection; it writes the field directly, which needs both classes in one package.
 */
package com.soltabex.iranshao.wxapi;

import com.soltabex.iranshao.mvp.presenters.WechatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WechatPresenter> wechatPresenterProvider;

  public WXEntryActivity_MembersInjector(Provider<WechatPresenter> wechatPresenterProvider) {
    assert wechatPresenterProvider != null;
    this.wechatPresenterProvider = wechatPresenterProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<WechatPresenter> wechatPresenterProvider) {
    return new WXEntryActivity_MembersInjector(wechatPresenterProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A null activity is refused with its own message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wechatPresenter = wechatPresenterProvider.get();
  }

  /**
   * Same field write as injectMembers, without the null check, for callers that hold only a
   * provider.
   */
  public static void injectWechatPresenter(
      WXEntryActivity instance, Provider<WechatPresenter> wechatPresenterProvider) {
    instance.wechatPresenter = wechatPresenterProvider.get();
  }
}
