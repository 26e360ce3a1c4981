/*
 * Supplies a NewRunrecordA with its presenter: injectMembers calls presenterProvider.get() and
 * assigns the result to the activity's presenter field.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.NewRunPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRunrecordA_MembersInjector implements MembersInjector<NewRunrecordA> {
  private final Provider<NewRunPresenter> presenterProvider;

  public NewRunrecordA_MembersInjector(Provider<NewRunPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewRunrecordA> create(Provider<NewRunPresenter> presenterProvider) {
    return new NewRunrecordA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewRunrecordA instance) {
    // The constructor's assert runs only when assertions are enabled, but this null check always
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewRunrecordA instance, Provider<NewRunPresenter> presenterProvider) {
    // Unlike injectMembers, this static form does not check instance for null.
    instance.presenter = presenterProvider.get();
  }
}
