/*
 * Dagger factory that returns the Scheduler from AppModule.provideExecutorThread(). Each get call
 * re-invokes the module method and throws a NullPointerException with the given message if it
 * yields null; create just calls the constructor.
 */
package com.soltabex.iranshao.injector.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvideExecutorThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideExecutorThreadFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.provideExecutorThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppModule_ProvideExecutorThreadFactory(module);
  }
}
