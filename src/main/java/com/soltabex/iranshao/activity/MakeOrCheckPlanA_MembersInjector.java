/*
 * Fills the presenter and sharePresenter fields of a MakeOrCheckPlanA from two stored providers,
 * calling get on each once per injectMembers call. The static inject methods set one field from a
 * provider passed in, without an instance of this class.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.MakeOrCheckPlanPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeOrCheckPlanA_MembersInjector implements MembersInjector<MakeOrCheckPlanA> {
  private final Provider<MakeOrCheckPlanPresenter> presenterProvider;

  private final Provider<SharePresenter> sharePresenterProvider;

  public MakeOrCheckPlanA_MembersInjector(
      Provider<MakeOrCheckPlanPresenter> presenterProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider shows
    // up as a NullPointerException at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<MakeOrCheckPlanA> create(
      Provider<MakeOrCheckPlanPresenter> presenterProvider,
      Provider<SharePresenter> sharePresenterProvider) {
    return new MakeOrCheckPlanA_MembersInjector(presenterProvider, sharePresenterProvider);
  }

  @Override
  public void injectMembers(MakeOrCheckPlanA instance) {
    // A null activity is rejected before either provider is asked. presenter is then filled before
    // sharePresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectPresenter(
      MakeOrCheckPlanA instance, Provider<MakeOrCheckPlanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSharePresenter(
      MakeOrCheckPlanA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
