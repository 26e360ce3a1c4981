/*
 * Dagger factory that hands out the Context from ActivityModule; the constructor and create both
 * wrap the given module, and get() delegates to provideActivityContext.
 */
package com.soltabex.iranshao.injector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no Context itself; each get() calls provideActivityContext again. A null return throws
 * NullPointerException.
 */
public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    // The assert only runs with assertions enabled; otherwise a null module is stored and fails on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }
}
