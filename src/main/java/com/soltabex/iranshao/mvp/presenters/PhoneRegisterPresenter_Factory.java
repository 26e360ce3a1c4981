/*
 * Supplies PhoneRegisterPresenter instances to Dagger: each get call takes a RegisterUsecase from
 * the stored provider and constructs a new presenter around it.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.RegisterUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneRegisterPresenter_Factory implements Factory<PhoneRegisterPresenter> {
  private final Provider<RegisterUsecase> usecaseProvider;

  public PhoneRegisterPresenter_Factory(Provider<RegisterUsecase> usecaseProvider) {
    // This check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public PhoneRegisterPresenter get() {
    return new PhoneRegisterPresenter(usecaseProvider.get());
  }

  public static Factory<PhoneRegisterPresenter> create(Provider<RegisterUsecase> usecaseProvider) {
    return new PhoneRegisterPresenter_Factory(usecaseProvider);
  }
}
