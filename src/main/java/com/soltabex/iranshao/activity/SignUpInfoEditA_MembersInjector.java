/*
 * Fills the two presenter fields of a SignUpInfoEditA, a SignUpDetailPresenter and a
 * CountryCityPresenter, from their providers. injectMembers sets both fields in that order, while
 * each static helper sets only its own field. Every assignment calls get() on the provider, so
 * instance reuse is up to the providers.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter;
import com.soltabex.iranshao.mvp.presenters.SignUpDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpInfoEditA_MembersInjector implements MembersInjector<SignUpInfoEditA> {
  private final Provider<SignUpDetailPresenter> presenterProvider;
  private final Provider<CountryCityPresenter> countryCityPresenterProvider;

  public SignUpInfoEditA_MembersInjector(Provider<SignUpDetailPresenter> presenterProvider, Provider<CountryCityPresenter> countryCityPresenterProvider) {
    // These assertions only run when Java assertions are enabled; otherwise a null provider fails
    // later, at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert countryCityPresenterProvider != null;
    this.countryCityPresenterProvider = countryCityPresenterProvider;
  }

  public static MembersInjector<SignUpInfoEditA> create(Provider<SignUpDetailPresenter> presenterProvider, Provider<CountryCityPresenter> countryCityPresenterProvider) {
    return new SignUpInfoEditA_MembersInjector(presenterProvider, countryCityPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpInfoEditA instance) {
    // A null instance is rejected before either provider is asked, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // This is set after presenter, so if the first get() throws, this field stays unset.
    instance.countryCityPresenter = countryCityPresenterProvider.get();
  }

  public static void injectPresenter(
      SignUpInfoEditA instance, Provider<SignUpDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryCityPresenter(
      SignUpInfoEditA instance, Provider<CountryCityPresenter> countryCityPresenterProvider) {
    instance.countryCityPresenter = countryCityPresenterProvider.get();
  }
}
