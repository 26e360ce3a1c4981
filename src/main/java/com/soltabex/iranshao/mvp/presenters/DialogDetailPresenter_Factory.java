/*
 * Dagger factory for DialogDetailPresenter: each get() takes a DialogUsecase from the provider and
 * builds a new presenter with it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DialogUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogDetailPresenter_Factory implements Factory<DialogDetailPresenter> {
  private final Provider<DialogUsecase> usecaseProvider;

  public DialogDetailPresenter_Factory(Provider<DialogUsecase> usecaseProvider) {
    // This check runs only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public DialogDetailPresenter get() {
    return new DialogDetailPresenter(usecaseProvider.get());
  }

  public static Factory<DialogDetailPresenter> create(Provider<DialogUsecase> usecaseProvider) {
    return new DialogDetailPresenter_Factory(usecaseProvider);
  }
}
