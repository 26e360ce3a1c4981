/*
 * Builds RunningPresenter objects from five injected Providers: an Android Context, NewRunUsecase,
 * RunningUsecase, RunSettingUsecase and NewFeatureUsecase. The constructor only stores the
 * providers and resolves nothing. At each get call, the factory asks every provider for its value
 * and passes all five straight into the RunningPresenter constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;

import com.soltabex.iranshao.NewFeatureUsecase;
import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.RunningUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningPresenter_Factory implements Factory<RunningPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<NewRunUsecase> newRunUsecaseProvider;
  private final Provider<RunningUsecase> runningUsecaseProvider;
  private final Provider<RunSettingUsecase> settingUsecaseProvider;
  private final Provider<NewFeatureUsecase> newFeatureUsecaseProvider;

  public RunningPresenter_Factory(
      Provider<Context> contextProvider, 
      Provider<NewRunUsecase> newRunUsecaseProvider, 
      Provider<RunningUsecase> runningUsecaseProvider, 
      Provider<RunSettingUsecase> settingUsecaseProvider, 
      Provider<NewFeatureUsecase> newFeatureUsecaseProvider) {  
    // Each assert fires only when assertions are enabled; without them a null provider is kept and
    // throws NullPointerException on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert newRunUsecaseProvider != null;
    this.newRunUsecaseProvider = newRunUsecaseProvider;
    assert runningUsecaseProvider != null;
    this.runningUsecaseProvider = runningUsecaseProvider;
    assert settingUsecaseProvider != null;
    this.settingUsecaseProvider = settingUsecaseProvider;
    assert newFeatureUsecaseProvider != null;
    this.newFeatureUsecaseProvider = newFeatureUsecaseProvider;
  }

  @Override
  public RunningPresenter get() {  
    // Providers are resolved left to right, from Context to NewFeatureUsecase, each once per call,
    // in the order the RunningPresenter constructor expects.
    return new RunningPresenter(contextProvider.get(), newRunUsecaseProvider.get(), runningUsecaseProvider.get(), settingUsecaseProvider.get(), newFeatureUsecaseProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor, returned as the Factory interface type.
   */
  public static Factory<RunningPresenter> create(
      Provider<Context> contextProvider, 
      Provider<NewRunUsecase> newRunUsecaseProvider, 
      Provider<RunningUsecase> runningUsecaseProvider, 
      Provider<RunSettingUsecase> settingUsecaseProvider, 
      Provider<NewFeatureUsecase> newFeatureUsecaseProvider) {  
    return new RunningPresenter_Factory(contextProvider, newRunUsecaseProvider, runningUsecaseProvider, settingUsecaseProvider, newFeatureUsecaseProvider);
  }
}
