/*
 * Produces WebViewUsecase by delegating to WebViewModule.provideLoginUsecase. The constructor
 * keeps the module and three providers. Each get() requests a Repository and the UI and executor
 * Schedulers, calls the module with them, and refuses a null return.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.WebViewUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class WebViewModule_ProvideLoginUsecaseFactory implements Factory<WebViewUsecase> {
  private final WebViewModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public WebViewModule_ProvideLoginUsecaseFactory(
      WebViewModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Enforced only when assertions are enabled. With them off, a null argument fails later, at
    // get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public WebViewUsecase get() {
    // Every call goes back to the providers and the module, so no instance is shared by this
    // factory. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<WebViewUsecase> create(
      WebViewModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new WebViewModule_ProvideLoginUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
