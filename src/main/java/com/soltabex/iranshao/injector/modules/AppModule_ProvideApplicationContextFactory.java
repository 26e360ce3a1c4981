/*
 * Dagger factory that hands out the MainApplication held by AppModule. get() delegates to
 * provideApplicationContext, which returns the constructor's argument, so every call yields the
 * same object.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no MainApplication itself; each get() calls provideApplicationContext again. A null
 * return throws NullPointerException.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<MainApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MainApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
