/*
 * Fills the two injected presenter fields of SeeTrainingPlanA from their providers. injectMembers
 * rejects a null target, then sets presenter and then calendarPresenter with one get() each. The
 * static injectPresenter and injectCalendarPresenter each set one field without the null check, so
 * a null instance fails there on the field write.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.SeeTrainingPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeTrainingPlanA_MembersInjector implements MembersInjector<SeeTrainingPlanA> {
  private final Provider<SeeTrainingPlanPresenter> presenterProvider;

  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public SeeTrainingPlanA_MembersInjector(Provider<SeeTrainingPlanPresenter> presenterProvider, Provider<CalendarPresenter> calendarPresenterProvider) {  
    // These asserts take effect only when assertions are enabled; otherwise a null provider is
    // kept and fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert calendarPresenterProvider != null;
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<SeeTrainingPlanA> create(Provider<SeeTrainingPlanPresenter> presenterProvider, Provider<CalendarPresenter> calendarPresenterProvider) {  
      return new SeeTrainingPlanA_MembersInjector(presenterProvider, calendarPresenterProvider);
  }

  @Override
  public void injectMembers(SeeTrainingPlanA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Each injection call draws values from the providers, so whether screens share a
    // CalendarPresenter depends on the provider's scope.
    instance.calendarPresenter = calendarPresenterProvider.get();
  }

  public static void injectPresenter(SeeTrainingPlanA instance, Provider<SeeTrainingPlanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCalendarPresenter(SeeTrainingPlanA instance, Provider<CalendarPresenter> calendarPresenterProvider) {
    instance.calendarPresenter = calendarPresenterProvider.get();
  }
}
