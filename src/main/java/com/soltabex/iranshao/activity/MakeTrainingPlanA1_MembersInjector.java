/*
 * Sets the two presenter fields of MakeTrainingPlanA1 from providers. injectMembers rejects a null
 * instance, then takes a value from each provider and assigns both fields. create is a factory
 * over the constructor, and each static inject method sets a single field. Nothing is cached here,
 * so each provider's get call decides whether a new or a shared presenter is returned.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.GenerateTrainingPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeTrainingPlanA1_MembersInjector implements MembersInjector<MakeTrainingPlanA1> {
  private final Provider<GenerateTrainingPlanPresenter> presenterProvider;
  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public MakeTrainingPlanA1_MembersInjector(
      Provider<GenerateTrainingPlanPresenter> presenterProvider,
      Provider<CalendarPresenter> calendarPresenterProvider) {  
    // These null checks are asserts, so they run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert calendarPresenterProvider != null;
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<MakeTrainingPlanA1> create(
      Provider<GenerateTrainingPlanPresenter> presenterProvider,
      Provider<CalendarPresenter> calendarPresenterProvider) {  
      return new MakeTrainingPlanA1_MembersInjector(presenterProvider, calendarPresenterProvider);
  }

  @Override
  public void injectMembers(MakeTrainingPlanA1 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.calendarPresenter = calendarPresenterProvider.get();
  }

  public static void injectPresenter(
      MakeTrainingPlanA1 instance, Provider<GenerateTrainingPlanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCalendarPresenter(
      MakeTrainingPlanA1 instance, Provider<CalendarPresenter> calendarPresenterProvider) {
    instance.calendarPresenter = calendarPresenterProvider.get();
  }
}
