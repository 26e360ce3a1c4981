/*
 * Adapts WechatLoginModule.provideIWXAPI to Dagger's Factory interface. The constructor stores the
 * module and a Context provider. Each get() takes a Context from that provider and calls the
 * module method again, so this class keeps no instance of its own. create is a static shortcut to
 * the constructor.
 */
package com.soltabex.iranshao.injector.modules;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WechatLoginModule_ProvideIWXAPIFactory implements Factory<IWXAPI> {
  private final WechatLoginModule module;
  private final Provider<Context> contextProvider;

  public WechatLoginModule_ProvideIWXAPIFactory(
      WechatLoginModule module, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public IWXAPI get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
      module.provideIWXAPI(contextProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWXAPI> create(WechatLoginModule module, Provider<Context> contextProvider) {
    return new WechatLoginModule_ProvideIWXAPIFactory(module, contextProvider);
  }
}
