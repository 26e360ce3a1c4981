/*
 * Adapts WeiboFriendModule.provideWeiboFriendUsecase to Dagger's Factory interface. The
 * constructor keeps the module and three providers. Each get() draws the repository, the UI
 * scheduler and the executor scheduler in that order and hands them to the module, creating a new
 * call each time with no caching here.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.WeiboFriendUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class WeiboFriendModule_ProvideWeiboFriendUsecaseFactory implements Factory<WeiboFriendUsecase> {
  private final WeiboFriendModule module;
  private final Provider<Repository> repositoryProvider;
  /**
   * This provider and executorThreadProvider share the Scheduler type, so only their order in the
   * constructor and in get() keeps the UI and executor roles apart.
   */
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> executorThreadProvider;

  public WeiboFriendModule_ProvideWeiboFriendUsecaseFactory(
      WeiboFriendModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts take effect only when assertions are enabled; without them, a null is stored
    // and shows up at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  public WeiboFriendUsecase get() {
    // Turns a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
      module.provideWeiboFriendUsecase(
        repositoryProvider.get(), 
        uiThreadProvider.get(), 
        executorThreadProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, taking the arguments in the same order.
   */
  public static Factory<WeiboFriendUsecase> create(
      WeiboFriendModule module, 
      Provider<Repository> repositoryProvider, 
      Provider<Scheduler> uiThreadProvider, 
      Provider<Scheduler> executorThreadProvider) {
    return new WeiboFriendModule_ProvideWeiboFriendUsecaseFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
