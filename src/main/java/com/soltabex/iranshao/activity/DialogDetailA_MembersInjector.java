/*
 * Dagger members injector that sets the single dialogPresenter field of a DialogDetailA from the
 * provider given at construction, either through injectMembers or through the static
 * injectDialogPresenter with a caller-supplied provider.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.DialogDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogDetailA_MembersInjector implements MembersInjector<DialogDetailA> {
  private final Provider<DialogDetailPresenter> dialogPresenterProvider;

  public DialogDetailA_MembersInjector(Provider<DialogDetailPresenter> dialogPresenterProvider) {  
    assert dialogPresenterProvider != null;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  public static MembersInjector<DialogDetailA> create(Provider<DialogDetailPresenter> dialogPresenterProvider) {  
      return new DialogDetailA_MembersInjector(dialogPresenterProvider);
  }

  @Override
  public void injectMembers(DialogDetailA instance) {  
    // A null activity is rejected before get is called, so the provider is not touched when there
    // is nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dialogPresenter = dialogPresenterProvider.get();
  }

  public static void injectDialogPresenter(DialogDetailA instance, Provider<DialogDetailPresenter> dialogPresenterProvider) {
    instance.dialogPresenter = dialogPresenterProvider.get();
  }
}
