/*
 * Puts a CustomPlanDetailPresenter into CustomPlanDetailA.presenter, reading the provider given at
 * construction on each injectMembers call. create builds the injector, and injectPresenter assigns
 * from a provider the caller supplies.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CustomPlanDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPlanDetailA_MembersInjector implements MembersInjector<CustomPlanDetailA> {
  private final Provider<CustomPlanDetailPresenter> presenterProvider;

  public CustomPlanDetailA_MembersInjector(
      Provider<CustomPlanDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomPlanDetailA> create(
      Provider<CustomPlanDetailPresenter> presenterProvider) {
    return new CustomPlanDetailA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomPlanDetailA instance) {
    // Rejects a null instance with a message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field receives whatever the provider returns at this moment; whether that is a new or a
    // shared presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CustomPlanDetailA instance, Provider<CustomPlanDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
