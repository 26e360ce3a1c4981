/*
 * Supplies PersonalInfoPresenter instances to Dagger: each get call asks the stored
 * UserInfoUsecase provider for a use case and passes it into a new presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<UserInfoUsecase> usecaseProvider;

  public PersonalInfoPresenter_Factory(Provider<UserInfoUsecase> usecaseProvider) {
    // This check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    return new PersonalInfoPresenter(usecaseProvider.get());
  }

  public static Factory<PersonalInfoPresenter> create(Provider<UserInfoUsecase> usecaseProvider) {
    return new PersonalInfoPresenter_Factory(usecaseProvider);
  }
}
