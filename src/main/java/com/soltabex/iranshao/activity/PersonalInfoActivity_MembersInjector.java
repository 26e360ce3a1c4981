/*
 * Dagger members injector for PersonalInfoActivity that fills the activity's presenter and
 * countryCityPresenter fields from two providers, either together through injectMembers or one at
 * a time through the static helpers.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector
    implements MembersInjector<PersonalInfoActivity> {
  private final Provider<PersonalInfoPresenter> presenterProvider;

  private final Provider<CountryCityPresenter> countryCityPresenterProvider;

  public PersonalInfoActivity_MembersInjector(
      Provider<PersonalInfoPresenter> presenterProvider,
      Provider<CountryCityPresenter> countryCityPresenterProvider) {
    // Java assertions only run when the JVM enables them, so with assertions off a null provider
    // is stored here and fails only later, when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert countryCityPresenterProvider != null;
    this.countryCityPresenterProvider = countryCityPresenterProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<PersonalInfoPresenter> presenterProvider,
      Provider<CountryCityPresenter> countryCityPresenterProvider) {
    return new PersonalInfoActivity_MembersInjector(
        presenterProvider, countryCityPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    // This is the only null check on the target; the two static single-field helpers below
    // dereference instance without one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether two activities share a
    // presenter depends on the provider's scoping.
    instance.presenter = presenterProvider.get();
    instance.countryCityPresenter = countryCityPresenterProvider.get();
  }

  public static void injectPresenter(
      PersonalInfoActivity instance, Provider<PersonalInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryCityPresenter(
      PersonalInfoActivity instance, Provider<CountryCityPresenter> countryCityPresenterProvider) {
    instance.countryCityPresenter = countryCityPresenterProvider.get();
  }
}
