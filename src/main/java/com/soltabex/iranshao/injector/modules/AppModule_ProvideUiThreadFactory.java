/*
 * Dagger factory that hands out the Scheduler from AppModule.provideUiThread(). It calls the
 * module again on each get and rejects a null result with a NullPointerException; create is a
 * static alias for the constructor.
 */
package com.soltabex.iranshao.injector.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvideUiThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideUiThreadFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.provideUiThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppModule_ProvideUiThreadFactory(module);
  }
}
