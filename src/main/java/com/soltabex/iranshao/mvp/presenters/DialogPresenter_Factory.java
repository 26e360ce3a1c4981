/*
 * Supplies DialogPresenter instances through Dagger: create wraps a DialogUsecase provider, and
 * each get call takes a usecase from that provider and builds a new presenter around it, so no
 * presenter is cached here.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DialogUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final Provider<DialogUsecase> usecaseProvider;

  public DialogPresenter_Factory(Provider<DialogUsecase> usecaseProvider) {  
    // The assert checks for a null provider only when the JVM runs with assertions enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public DialogPresenter get() {  
    return new DialogPresenter(usecaseProvider.get());
  }

  public static Factory<DialogPresenter> create(Provider<DialogUsecase> usecaseProvider) {  
    return new DialogPresenter_Factory(usecaseProvider);
  }
}
