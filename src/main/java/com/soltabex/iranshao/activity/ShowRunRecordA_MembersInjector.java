/*
 * Dagger members injector that fills the three presenter fields of ShowRunRecordA, one Provider
 * per field. The constructor and create take the providers in the order ShowRunRecordPresenter,
 * RunningPresenter, UserPresenter. injectMembers rejects a null activity, then sets presenter,
 * runningPresenter and userPresenter in that order, taking one value from each provider. The three
 * static methods each set a single field from a single provider and skip the null check, so a null
 * activity there fails with a plain NullPointerException on the field write.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.ShowRunRecordPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRunRecordA_MembersInjector implements MembersInjector<ShowRunRecordA> {
  private final Provider<ShowRunRecordPresenter> presenterProvider;

  private final Provider<RunningPresenter> runningPresenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public ShowRunRecordA_MembersInjector(
      Provider<ShowRunRecordPresenter> presenterProvider,
      Provider<RunningPresenter> runningPresenterProvider,
      Provider<UserPresenter> userPresenterProvider) {
    // These asserts only run when Java assertions are enabled; without them a null provider is
    // stored and fails on first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert runningPresenterProvider != null;
    this.runningPresenterProvider = runningPresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<ShowRunRecordA> create(
      Provider<ShowRunRecordPresenter> presenterProvider,
      Provider<RunningPresenter> runningPresenterProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new ShowRunRecordA_MembersInjector(
        presenterProvider, runningPresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(ShowRunRecordA instance) {
    // The explicit check gives a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, the fields set before it keep their new values and the later ones
    // stay unchanged.
    instance.presenter = presenterProvider.get();
    instance.runningPresenter = runningPresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Sets only presenter, leaving runningPresenter and userPresenter as they were.
   */
  public static void injectPresenter(
      ShowRunRecordA instance, Provider<ShowRunRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRunningPresenter(
      ShowRunRecordA instance, Provider<RunningPresenter> runningPresenterProvider) {
    instance.runningPresenter = runningPresenterProvider.get();
  }

  public static void injectUserPresenter(
      ShowRunRecordA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }
}
