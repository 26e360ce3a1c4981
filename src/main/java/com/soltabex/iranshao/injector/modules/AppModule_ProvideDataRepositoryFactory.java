/*
 * Dagger factory that builds a Repository by fetching a RestDataSource from its provider and
 * handing it to AppModule.provideDataRepository. Each get call repeats both steps, so whether
 * callers share one Repository depends on how the component wraps this factory, not on this class.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.RestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataRepositoryFactory implements Factory<Repository> {
  private final AppModule module;
  private final Provider<RestDataSource> restDataSourceProvider;

  public AppModule_ProvideDataRepositoryFactory(
          AppModule module, Provider<RestDataSource> restDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
  }

  @Override
  public Repository get() {
    // A null from the module method becomes a NullPointerException with this message rather than
    // reaching injected fields.
    return Preconditions.checkNotNull(
            module.provideDataRepository(restDataSourceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(
          AppModule module, Provider<RestDataSource> restDataSourceProvider) {
    return new AppModule_ProvideDataRepositoryFactory(module, restDataSourceProvider);
  }
}
