/*
 * Fills ActivityPlan's presenter field from a Dagger provider. The component builds one injector
 * with create and calls injectMembers on the activity; the static injectPresenter sets the same
 * field without the null check.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.PlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPlan_MembersInjector implements MembersInjector<ActivityPlan> {
  private final Provider<PlanPresenter> presenterProvider;

  public ActivityPlan_MembersInjector(Provider<PlanPresenter> presenterProvider) {
    // This check only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityPlan> create(Provider<PlanPresenter> presenterProvider) {
      return new ActivityPlan_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityPlan instance) {
    // Rejects a null activity with NullPointerException before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ActivityPlan instance, Provider<PlanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
