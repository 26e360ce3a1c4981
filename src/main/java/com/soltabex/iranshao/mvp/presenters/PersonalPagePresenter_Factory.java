/*
 * Supplies PersonalPagePresenter instances to Dagger: each get call asks the stored
 * UserInfoUsecase provider for a use case and builds a new presenter with it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPagePresenter_Factory implements Factory<PersonalPagePresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public PersonalPagePresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // This check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public PersonalPagePresenter get() {
    return new PersonalPagePresenter(usecaseProvider.get());
  }

  public static Factory<PersonalPagePresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new PersonalPagePresenter_Factory(usecaseProvider);
  }
}
