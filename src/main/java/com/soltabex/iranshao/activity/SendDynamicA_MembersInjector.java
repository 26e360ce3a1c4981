/*
 * Fills the two injected presenter fields of SendDynamicA from their providers. injectMembers
 * throws on a null target and then assigns presenter and weiboPresenter, one get() each. The
 * static injectPresenter and injectWeiboPresenter each assign a single field without that check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.SendDynamicPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicA_MembersInjector implements MembersInjector<SendDynamicA> {
  private final Provider<SendDynamicPresenter> presenterProvider;

  private final Provider<WeiboPresenter> weiboPresenterProvider;

  public SendDynamicA_MembersInjector(Provider<SendDynamicPresenter> presenterProvider, Provider<WeiboPresenter> weiboPresenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Like the check above, this runs only with assertions enabled; a null provider otherwise
    // surfaces at injection time.
    assert weiboPresenterProvider != null;
    this.weiboPresenterProvider = weiboPresenterProvider;
  }

  public static MembersInjector<SendDynamicA> create(Provider<SendDynamicPresenter> presenterProvider, Provider<WeiboPresenter> weiboPresenterProvider) {  
      return new SendDynamicA_MembersInjector(presenterProvider, weiboPresenterProvider);
  }

  @Override
  public void injectMembers(SendDynamicA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Both fields are written on every call, so injecting the same instance again replaces them
    // with whatever the providers return next.
    instance.weiboPresenter = weiboPresenterProvider.get();
  }

  public static void injectPresenter(SendDynamicA instance, Provider<SendDynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectWeiboPresenter(SendDynamicA instance, Provider<WeiboPresenter> weiboPresenterProvider) {
    instance.weiboPresenter = weiboPresenterProvider.get();
  }
}
