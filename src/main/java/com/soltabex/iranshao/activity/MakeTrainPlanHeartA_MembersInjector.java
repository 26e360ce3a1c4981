/*
 * Sets MakeTrainPlanHeartA's presenter from a Dagger provider: create wraps the provider in an
 * injector, and injectMembers rejects a null activity, then takes a new value from the provider on
 * each call. The static injectPresenter sets the same field for a given activity without the null
 * check. The stored provider is only checked by assert, which runs only when assertions are
 * enabled.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.MakePlanHeartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeTrainPlanHeartA_MembersInjector
    implements MembersInjector<MakeTrainPlanHeartA> {
  private final Provider<MakePlanHeartPresenter> presenterProvider;

  public MakeTrainPlanHeartA_MembersInjector(Provider<MakePlanHeartPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MakeTrainPlanHeartA> create(
      Provider<MakePlanHeartPresenter> presenterProvider) {
    return new MakeTrainPlanHeartA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MakeTrainPlanHeartA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MakeTrainPlanHeartA instance, Provider<MakePlanHeartPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
