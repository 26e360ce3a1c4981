/*
 * Hands VCodeUsecase to the injector through VcodeModule.provideVCodeUsecase. Each get() draws a
 * Repository and the UI and executor Schedulers from the stored providers and passes them to the
 * module. It then rejects a null result with an exception.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.VCodeUsecase;
import com.soltabex.iranshao.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class VcodeModule_ProvideVCodeUsecaseFactory implements Factory<VCodeUsecase> {
  private final VcodeModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public VcodeModule_ProvideVCodeUsecaseFactory(
      VcodeModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These asserts take effect only with assertions enabled. A null otherwise waits until get()
    // to fail.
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
  public VCodeUsecase get() {
    // Nothing is reused between calls. A null from the module raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideVCodeUsecase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<VCodeUsecase> create(
      VcodeModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new VcodeModule_ProvideVCodeUsecaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
