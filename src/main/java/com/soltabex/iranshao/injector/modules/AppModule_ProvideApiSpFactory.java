/*
 * Dagger factory whose get delegates to AppModule.provideApiSp() on every call, with no caching.
 * It turns a null result into a NullPointerException carrying the fixed message; create is a
 * static wrapper around the constructor.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.rest.ApiSp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiSpFactory implements Factory<ApiSp> {
  private final AppModule module;

  public AppModule_ProvideApiSpFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiSp get() {
    return Preconditions.checkNotNull(
        module.provideApiSp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiSp> create(AppModule module) {
    return new AppModule_ProvideApiSpFactory(module);
  }
}
