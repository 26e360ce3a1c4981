/*
 * Supplies SocietyUserListPresenter instances through Dagger's Factory interface: each get call
 * builds a new presenter around a use case taken from the stored provider, and create is a static
 * shorthand for the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SocietyUserListUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocietyUserListPresenter_Factory implements Factory<SocietyUserListPresenter> {
  private final Provider<SocietyUserListUsecase> usecaseProvider;

  public SocietyUserListPresenter_Factory(Provider<SocietyUserListUsecase> usecaseProvider) {
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SocietyUserListPresenter get() {
    return new SocietyUserListPresenter(usecaseProvider.get());
  }

  public static Factory<SocietyUserListPresenter> create(
      Provider<SocietyUserListUsecase> usecaseProvider) {
    return new SocietyUserListPresenter_Factory(usecaseProvider);
  }
}
