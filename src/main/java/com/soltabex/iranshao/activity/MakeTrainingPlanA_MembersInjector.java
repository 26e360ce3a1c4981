/*
 * Sets the single presenter field of MakeTrainingPlanA from its provider, through injectMembers on
 * a non-null instance or through the static injectPresenter. create only wraps the constructor,
 * and the provider is asked again on every injection.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.MakeTrainingPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeTrainingPlanA_MembersInjector implements MembersInjector<MakeTrainingPlanA> {
  private final Provider<MakeTrainingPlanPresenter> presenterProvider;

  public MakeTrainingPlanA_MembersInjector(Provider<MakeTrainingPlanPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MakeTrainingPlanA> create(
      Provider<MakeTrainingPlanPresenter> presenterProvider) {  
      return new MakeTrainingPlanA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MakeTrainingPlanA instance) {  
    // A null instance fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MakeTrainingPlanA instance, Provider<MakeTrainingPlanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
