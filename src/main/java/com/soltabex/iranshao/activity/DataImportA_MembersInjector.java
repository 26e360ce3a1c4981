/*
 * Injects a DataImportPresenter into DataImportA.mPresenter from the provider stored at
 * construction. create wraps the constructor, and injectMPresenter assigns from a provider the
 * caller passes.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.DataImportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataImportA_MembersInjector implements MembersInjector<DataImportA> {
  private final Provider<DataImportPresenter> mPresenterProvider;

  public DataImportA_MembersInjector(Provider<DataImportPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and the first
    // injection throws when it calls get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataImportA> create(
      Provider<DataImportPresenter> mPresenterProvider) {
    return new DataImportA_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataImportA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DataImportA instance, Provider<DataImportPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
