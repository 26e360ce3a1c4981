/*
 * Dagger factory that supplies a BriteDatabase by calling AppModule.provideUserPostView() on every
 * get. A null result is turned into a NullPointerException rather than returned, and the static
 * create simply wraps the constructor.
 */
package com.soltabex.iranshao.injector.modules;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserPostViewFactory implements Factory<BriteDatabase> {
  private final AppModule module;

  public AppModule_ProvideUserPostViewFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BriteDatabase get() {
    return Preconditions.checkNotNull(
        module.provideUserPostView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BriteDatabase> create(AppModule module) {
    return new AppModule_ProvideUserPostViewFactory(module);
  }
}
