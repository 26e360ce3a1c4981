/*
 * Fills TrainingA's four presenter fields from Dagger providers. The instance built by create
 * keeps one provider per field, and injectMembers calls each provider once and assigns the result.
 * The static inject methods each set a single field from a provider passed in, with no injector
 * instance needed.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.ActionSetPresenter;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingA_MembersInjector implements MembersInjector<TrainingA> {
  private final Provider<CalendarPresenter> presenterProvider;
  private final Provider<ActionSetPresenter> actionSetPresenterProvider;
  private final Provider<RaceInfoPresenter> raceInfoPresenterProvider;
  private final Provider<UserPresenter> userPresenterProvider;

  /**
   * These asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
   * a null provider shows up later as a NullPointerException when injectMembers calls get on it.
   */
  public TrainingA_MembersInjector(Provider<CalendarPresenter> presenterProvider, Provider<ActionSetPresenter> actionSetPresenterProvider, Provider<RaceInfoPresenter> raceInfoPresenterProvider, Provider<UserPresenter> userPresenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert actionSetPresenterProvider != null;
    this.actionSetPresenterProvider = actionSetPresenterProvider;
    assert raceInfoPresenterProvider != null;
    this.raceInfoPresenterProvider = raceInfoPresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<TrainingA> create(Provider<CalendarPresenter> presenterProvider, Provider<ActionSetPresenter> actionSetPresenterProvider, Provider<RaceInfoPresenter> raceInfoPresenterProvider, Provider<UserPresenter> userPresenterProvider) {  
      return new TrainingA_MembersInjector(presenterProvider, actionSetPresenterProvider, raceInfoPresenterProvider, userPresenterProvider);
  }

  /**
   * A null instance fails fast with a NullPointerException before any provider is asked. The
   * fields are then set in a fixed order: calendar, action set, race info, user.
   */
  @Override
  public void injectMembers(TrainingA instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.actionSetPresenter = actionSetPresenterProvider.get();
    instance.raceInfoPresenter = raceInfoPresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Each static helper calls get on its provider once per call, so whether repeated injection
   * yields the same presenter depends on how that provider is scoped.
   */
  public static void injectPresenter(TrainingA instance, Provider<CalendarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActionSetPresenter(TrainingA instance, Provider<ActionSetPresenter> actionSetPresenterProvider) {
    instance.actionSetPresenter = actionSetPresenterProvider.get();
  }

  public static void injectRaceInfoPresenter(TrainingA instance, Provider<RaceInfoPresenter> raceInfoPresenterProvider) {
    instance.raceInfoPresenter = raceInfoPresenterProvider.get();
  }

  public static void injectUserPresenter(TrainingA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }
}
