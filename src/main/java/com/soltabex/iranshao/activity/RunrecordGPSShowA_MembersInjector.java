/*
 * Fills the three injected presenter fields of RunrecordGPSShowA from Dagger Provider instances.
 * The constructor keeps one provider per field, and injectMembers calls get() on each in turn to
 * set runningPresenter, userPresenter and presenter. The static inject methods set a single field
 * from a provider passed in.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunrecordGPSShowA_MembersInjector implements MembersInjector<RunrecordGPSShowA> {
  private final Provider<RunningPresenter> runningPresenterProvider;
  private final Provider<UserPresenter> userPresenterProvider;
  private final Provider<RunRecordShowPresenter> presenterProvider;

  public RunrecordGPSShowA_MembersInjector(
      Provider<RunningPresenter> runningPresenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<RunRecordShowPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled, so by default a null provider is
    // stored and fails later at get().
    assert runningPresenterProvider != null;
    this.runningPresenterProvider = runningPresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RunrecordGPSShowA> create(
      Provider<RunningPresenter> runningPresenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<RunRecordShowPresenter> presenterProvider) {
    return new RunrecordGPSShowA_MembersInjector(
        runningPresenterProvider, userPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RunrecordGPSShowA instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity shares instances with others
    // depends on the provider's scope.
    instance.runningPresenter = runningPresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectRunningPresenter(
      RunrecordGPSShowA instance, Provider<RunningPresenter> runningPresenterProvider) {
    instance.runningPresenter = runningPresenterProvider.get();
  }

  public static void injectUserPresenter(
      RunrecordGPSShowA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  public static void injectPresenter(
      RunrecordGPSShowA instance, Provider<RunRecordShowPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
