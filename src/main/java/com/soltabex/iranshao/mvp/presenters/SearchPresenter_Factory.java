/*
 * Builds a new SearchPresenter for Dagger on each get, taking the train detail use case from the
 * provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<TrainDetailInfoUseCase> usecaseProvider;

  public SearchPresenter_Factory(Provider<TrainDetailInfoUseCase> usecaseProvider) {  
    // Checked only when the JVM enables assertions.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SearchPresenter get() {    
    // Asks the provider again on every call.
    return new SearchPresenter(usecaseProvider.get());
  }

  public static Factory<SearchPresenter> create(
      Provider<TrainDetailInfoUseCase> usecaseProvider) {  
    return new SearchPresenter_Factory(usecaseProvider);
  }
}
