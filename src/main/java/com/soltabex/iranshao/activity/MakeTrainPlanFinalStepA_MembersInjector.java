/*
 * Fills the two presenter fields of MakeTrainPlanFinalStepA from Dagger providers. The constructor
 * and the create factory only store the providers. Each injectMembers call asks every provider for
 * an instance and writes it straight into the package-visible fields, so both presenters are set
 * before the activity uses them.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.MakeTrainPlanFinalStepPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeTrainPlanFinalStepA_MembersInjector
    implements MembersInjector<MakeTrainPlanFinalStepA> {
  private final Provider<MakeTrainPlanFinalStepPresenter> presenterProvider;

  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public MakeTrainPlanFinalStepA_MembersInjector(
      Provider<MakeTrainPlanFinalStepPresenter> presenterProvider,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    // Java runs assert statements only when assertions are enabled, so a null provider is
    // otherwise stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert calendarPresenterProvider != null;
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<MakeTrainPlanFinalStepA> create(
      Provider<MakeTrainPlanFinalStepPresenter> presenterProvider,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    return new MakeTrainPlanFinalStepA_MembersInjector(presenterProvider, calendarPresenterProvider);
  }

  @Override
  public void injectMembers(MakeTrainPlanFinalStepA instance) {
    // A null instance fails here, before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.calendarPresenter = calendarPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and does no null check on the instance, unlike injectMembers.
   */
  public static void injectPresenter(
      MakeTrainPlanFinalStepA instance,
      Provider<MakeTrainPlanFinalStepPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCalendarPresenter(
      MakeTrainPlanFinalStepA instance,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    instance.calendarPresenter = calendarPresenterProvider.get();
  }
}
