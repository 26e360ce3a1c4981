/*
 * Fills the two injected fields of a RunCalculatorA from providers. The constructor stores the
 * providers and create wraps it. injectMembers takes one value from each provider and assigns
 * presenter and mSharePresenter directly, which works because those fields are not private. The
 * static inject methods do the same for one field at a time.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.RunRankPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunCalculatorA_MembersInjector implements MembersInjector<RunCalculatorA> {
  private final Provider<RunRankPresenter> presenterProvider;
  private final Provider<SharePresenter> mSharePresenterProvider;

  public RunCalculatorA_MembersInjector(
      Provider<RunRankPresenter> presenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mSharePresenterProvider != null;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<RunCalculatorA> create(
      Provider<RunRankPresenter> presenterProvider,
      Provider<SharePresenter> mSharePresenterProvider) {
    return new RunCalculatorA_MembersInjector(presenterProvider, mSharePresenterProvider);
  }

  @Override
  public void injectMembers(RunCalculatorA instance) {
    // A null activity fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static void injectPresenter(
      RunCalculatorA instance, Provider<RunRankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMSharePresenter(
      RunCalculatorA instance, Provider<SharePresenter> mSharePresenterProvider) {
    instance.mSharePresenter = mSharePresenterProvider.get();
  }
}
