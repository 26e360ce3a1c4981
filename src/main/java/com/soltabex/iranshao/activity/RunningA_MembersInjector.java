/*
 * Sets RunningA's userPresenter, runningPresenter and exitAppPresenter fields from three
 * providers, under Dagger's MembersInjector contract. The constructor stores the providers.
 * injectMembers first rejects a null instance, then assigns the three fields in that order,
 * calling get on each provider at that moment. The static inject methods set a single field each
 * and skip the instance check, for callers that inject fields one at a time.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.ExitAppPresenter;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class RunningA_MembersInjector implements MembersInjector<RunningA> {
  private final Provider<UserPresenter> userPresenterProvider;

  private final Provider<RunningPresenter> runningPresenterProvider;

  private final Provider<ExitAppPresenter> exitAppPresenterProvider;

  public RunningA_MembersInjector(Provider<UserPresenter> userPresenterProvider, Provider<RunningPresenter> runningPresenterProvider, Provider<ExitAppPresenter> exitAppPresenterProvider) {  
    // Each provider is checked only when assertions are enabled; a null one otherwise fails when
    // injectMembers calls get.
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert runningPresenterProvider != null;
    this.runningPresenterProvider = runningPresenterProvider;
    assert exitAppPresenterProvider != null;
    this.exitAppPresenterProvider = exitAppPresenterProvider;
  }

  public static MembersInjector<RunningA> create(Provider<UserPresenter> userPresenterProvider, Provider<RunningPresenter> runningPresenterProvider, Provider<ExitAppPresenter> exitAppPresenterProvider) {
      return new RunningA_MembersInjector(userPresenterProvider, runningPresenterProvider, exitAppPresenterProvider);
  }

  @Override
  public void injectMembers(RunningA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three providers are queried on every injection; none of the results is cached by this
    // class.
    instance.userPresenter = userPresenterProvider.get();
    instance.runningPresenter = runningPresenterProvider.get();
    instance.exitAppPresenter = exitAppPresenterProvider.get();
  }

  /**
   * Sets only userPresenter; a null instance fails on the assignment.
   */
  public static void injectUserPresenter(RunningA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Sets only runningPresenter, with no null check on instance.
   */
  public static void injectRunningPresenter(RunningA instance, Provider<RunningPresenter> runningPresenterProvider) {
    instance.runningPresenter = runningPresenterProvider.get();
  }

  /**
   * Sets only exitAppPresenter, with no null check on instance.
   */
  public static void injectExitAppPresenter(RunningA instance, Provider<ExitAppPresenter> exitAppPresenterProvider) {
    instance.exitAppPresenter = exitAppPresenterProvider.get();
  }
}
