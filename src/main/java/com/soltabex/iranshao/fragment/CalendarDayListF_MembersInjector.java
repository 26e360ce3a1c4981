/*
 * Fills the preRacePresenter field of a CalendarDayListF from a Dagger Provider: create or the
 * constructor stores the provider, and injectMembers asks it for a presenter on each call and
 * assigns it; the static injectPreRacePresenter does the same assignment without the null check.
 */
package com.soltabex.iranshao.fragment;

import com.soltabex.iranshao.mvp.presenters.PreRacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarDayListF_MembersInjector
    implements MembersInjector<CalendarDayListF> {
  private final Provider<PreRacePresenter> preRacePresenterProvider;

  public CalendarDayListF_MembersInjector(
      Provider<PreRacePresenter> preRacePresenterProvider) {
    assert preRacePresenterProvider != null;
    this.preRacePresenterProvider = preRacePresenterProvider;
  }

  public static MembersInjector<CalendarDayListF> create(
      Provider<PreRacePresenter> preRacePresenterProvider) {
    return new CalendarDayListF_MembersInjector(preRacePresenterProvider);
  }

  @Override
  public void injectMembers(CalendarDayListF instance) {
    // A null instance is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preRacePresenter = preRacePresenterProvider.get();
  }

  public static void injectPreRacePresenter(
      CalendarDayListF instance, Provider<PreRacePresenter> preRacePresenterProvider) {
    instance.preRacePresenter = preRacePresenterProvider.get();
  }
}
