/*
 * Injects a MakeTrainingTargetPresenter into the presenter field of MakeTrainingplanTargetA.
 * injectMembers rejects a null activity and then takes an instance from the provider, while
 * injectPresenter makes the same assignment without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.MakeTrainingTargetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeTrainingplanTargetA_MembersInjector
    implements MembersInjector<MakeTrainingplanTargetA> {
  private final Provider<MakeTrainingTargetPresenter> presenterProvider;

  public MakeTrainingplanTargetA_MembersInjector(
      Provider<MakeTrainingTargetPresenter> presenterProvider) {
    // Java assertions run only when they are enabled, so otherwise a null provider fails only at
    // injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MakeTrainingplanTargetA> create(
      Provider<MakeTrainingTargetPresenter> presenterProvider) {
    return new MakeTrainingplanTargetA_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MakeTrainingplanTargetA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MakeTrainingplanTargetA instance, Provider<MakeTrainingTargetPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
