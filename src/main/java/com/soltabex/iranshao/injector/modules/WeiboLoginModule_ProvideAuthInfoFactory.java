/*
 * Adapts WeiboLoginModule.provideAuthInfo to Dagger's Factory interface. The constructor stores
 * the module and a Context provider, and each get() passes a Context from that provider to the
 * module method, building a new result per call. create is a static equivalent of the constructor.
 */
package com.soltabex.iranshao.injector.modules;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeiboLoginModule_ProvideAuthInfoFactory implements Factory<AuthInfo> {
  private final WeiboLoginModule module;
  private final Provider<Context> contextProvider;

  public WeiboLoginModule_ProvideAuthInfoFactory(
      WeiboLoginModule module, Provider<Context> contextProvider) {
    // Only checked when assertions are enabled; otherwise a null argument is kept and fails at
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public AuthInfo get() {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(
      module.provideAuthInfo(contextProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInfo> create(
      WeiboLoginModule module, Provider<Context> contextProvider) {
    return new WeiboLoginModule_ProvideAuthInfoFactory(module, contextProvider);
  }
}
