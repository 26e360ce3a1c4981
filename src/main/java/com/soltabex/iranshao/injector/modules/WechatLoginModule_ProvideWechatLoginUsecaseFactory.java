/*
 * Builds WechatLoginUsecase values by delegating to WechatLoginModule.provideWechatLoginUsecase.
 * The constructor takes the module plus one provider per parameter of that method. get() asks each
 * provider for a value in parameter order (repository, API handle, UI scheduler, executor
 * scheduler) and passes them to the module. Nothing is cached here, so each get() returns whatever
 * that module call produces.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.WechatLoginUsecase;
import com.soltabex.iranshao.repository.Repository;
import com.tencent.mm.sdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class WechatLoginModule_ProvideWechatLoginUsecaseFactory implements Factory<WechatLoginUsecase> {
  private final WechatLoginModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<IWXAPI> iwxapiProvider;
  /**
   * Holds the provider for the ui_thread scheduler. It has the same type as
   * executorThreadProvider, so swapping the two compiles and silently changes which scheduler the
   * use case gets for each role.
   */
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public WechatLoginModule_ProvideWechatLoginUsecaseFactory(
      WechatLoginModule module,
      Provider<Repository> repositoryProvider,
      Provider<IWXAPI> iwxapiProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These null checks apply only when assertions are enabled; a null provider that gets past
    // them fails on the first get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert iwxapiProvider != null;
    this.iwxapiProvider = iwxapiProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  public WechatLoginUsecase get() {
    // A null return from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
      module.provideWechatLoginUsecase(
        repositoryProvider.get(), 
        iwxapiProvider.get(), 
        uiThreadProvider.get(), 
        executorThreadProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor with the same argument order, returned as the Factory
   * interface type.
   */
  public static Factory<WechatLoginUsecase> create(
      WechatLoginModule module, 
      Provider<Repository> repositoryProvider, 
      Provider<IWXAPI> iwxapiProvider, 
      Provider<Scheduler> uiThreadProvider, 
      Provider<Scheduler> executorThreadProvider) {
    return new WechatLoginModule_ProvideWechatLoginUsecaseFactory(module, repositoryProvider, iwxapiProvider, uiThreadProvider, executorThreadProvider);
  }
}
