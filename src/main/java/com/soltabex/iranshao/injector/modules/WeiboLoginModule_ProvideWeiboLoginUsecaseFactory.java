/*
 * Builds WeiboLoginUsecase values by delegating to WeiboLoginModule.provideWeiboLoginUsecase. The
 * constructor takes the module plus one provider per method parameter. get() reads each provider
 * in parameter order (repository, AuthInfo, UI scheduler, executor scheduler) and passes the
 * results to the module. No value is cached here, so every get() is a fresh module call.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.WeiboLoginUsecase;
import com.soltabex.iranshao.repository.Repository;
import com.sina.weibo.sdk.auth.AuthInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class WeiboLoginModule_ProvideWeiboLoginUsecaseFactory implements Factory<WeiboLoginUsecase> {
  private final WeiboLoginModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<AuthInfo> authInfoProvider;
  /**
   * It and executorThreadProvider have the same Scheduler type, so swapping them still compiles
   * and passes each scheduler to the other's parameter.
   */
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public WeiboLoginModule_ProvideWeiboLoginUsecaseFactory(
      WeiboLoginModule module,
      Provider<Repository> repositoryProvider,
      Provider<AuthInfo> authInfoProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These checks run only with assertions enabled; a null provider that passes them fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert authInfoProvider != null;
    this.authInfoProvider = authInfoProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  public WeiboLoginUsecase get() {
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
      module.provideWeiboLoginUsecase(
        repositoryProvider.get(), 
        authInfoProvider.get(), 
        uiThreadProvider.get(), 
        executorThreadProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point matching the constructor's argument order, returned as the Factory
   * interface type.
   */
  public static Factory<WeiboLoginUsecase> create(
      WeiboLoginModule module, 
      Provider<Repository> repositoryProvider, 
      Provider<AuthInfo> authInfoProvider, 
      Provider<Scheduler> uiThreadProvider, 
      Provider<Scheduler> executorThreadProvider) {
    return new WeiboLoginModule_ProvideWeiboLoginUsecaseFactory(module, repositoryProvider, authInfoProvider, uiThreadProvider, executorThreadProvider);
  }
}
