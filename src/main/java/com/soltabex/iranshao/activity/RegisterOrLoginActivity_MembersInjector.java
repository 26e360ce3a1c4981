/*
 * Sets the RegisterPresenter, DevSwitchPresenter and ShakePresenter fields of a
 * RegisterOrLoginActivity from three Dagger providers. The providers are fixed at construction,
 * either directly or through create. Each injectMembers call asks every provider once and writes
 * into the activity's package-visible fields in the order presenter, dev-switch, shake. The
 * activity calls attachView on two of these in onCreate, so injection has to finish before that
 * point.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.lab.shake.ShakePresenter;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterOrLoginActivity_MembersInjector implements MembersInjector<RegisterOrLoginActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  private final Provider<DevSwitchPresenter> devSwitchPresenterProvider;

  private final Provider<ShakePresenter> shakePresenterProvider;

  public RegisterOrLoginActivity_MembersInjector(
      Provider<RegisterPresenter> presenterProvider,
      Provider<DevSwitchPresenter> devSwitchPresenterProvider,
      Provider<ShakePresenter> shakePresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as an exception
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert devSwitchPresenterProvider != null;
    this.devSwitchPresenterProvider = devSwitchPresenterProvider;
    assert shakePresenterProvider != null;
    this.shakePresenterProvider = shakePresenterProvider;
  }

  public static MembersInjector<RegisterOrLoginActivity> create(
      Provider<RegisterPresenter> presenterProvider,
      Provider<DevSwitchPresenter> devSwitchPresenterProvider,
      Provider<ShakePresenter> shakePresenterProvider) {
    return new RegisterOrLoginActivity_MembersInjector(
        presenterProvider, devSwitchPresenterProvider, shakePresenterProvider);
  }

  @Override
  public void injectMembers(RegisterOrLoginActivity instance) {
    // A null activity fails here, before any presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.devSwitchPresenter = devSwitchPresenterProvider.get();
    instance.shakePresenter = shakePresenterProvider.get();
  }

  /**
   * These static setters inject one field each and do not check instance for null.
   */
  public static void injectPresenter(
      RegisterOrLoginActivity instance, Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDevSwitchPresenter(
      RegisterOrLoginActivity instance, Provider<DevSwitchPresenter> devSwitchPresenterProvider) {
    instance.devSwitchPresenter = devSwitchPresenterProvider.get();
  }

  public static void injectShakePresenter(
      RegisterOrLoginActivity instance, Provider<ShakePresenter> shakePresenterProvider) {
    instance.shakePresenter = shakePresenterProvider.get();
  }
}
