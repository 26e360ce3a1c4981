/*
 * Fills seven presenter fields on BaseWebviewA from six Dagger providers. The component builds the
 * injector through create with all six providers, then calls injectMembers on the activity, which
 * assigns every field in one pass. The presenter and userPresenter fields share one UserPresenter
 * provider, so both are taken from it by separate get calls. Each static inject method sets a
 * single field on its own, for callers that need to fill one field without running the full
 * injection.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.PicturePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.presenters.WebviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebviewA_MembersInjector implements MembersInjector<BaseWebviewA> {
  /**
   * Named for both fields it feeds: injectMembers reads it for presenter and again for
   * userPresenter.
   */
  private final Provider<UserPresenter> presenterAndUserPresenterProvider;

  private final Provider<WebviewPresenter> webviewPresenterProvider;

  private final Provider<VersionPresenter> versionPresenterProvider;

  private final Provider<SharePresenter> sharePresenterProvider;

  private final Provider<PicturePresenter> picturePresenterProvider;

  private final Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;

  public BaseWebviewA_MembersInjector(
      Provider<UserPresenter> presenterAndUserPresenterProvider,
      Provider<WebviewPresenter> webviewPresenterProvider,
      Provider<VersionPresenter> versionPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider,
      Provider<PicturePresenter> picturePresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    // These checks run only with assertions enabled; without them a null provider is stored and
    // fails at its first get call.
    assert presenterAndUserPresenterProvider != null;
    this.presenterAndUserPresenterProvider = presenterAndUserPresenterProvider;
    assert webviewPresenterProvider != null;
    this.webviewPresenterProvider = webviewPresenterProvider;
    assert versionPresenterProvider != null;
    this.versionPresenterProvider = versionPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
    assert picturePresenterProvider != null;
    this.picturePresenterProvider = picturePresenterProvider;
    assert voteUpDownPresenterProvider != null;
    this.voteUpDownPresenterProvider = voteUpDownPresenterProvider;
  }

  public static MembersInjector<BaseWebviewA> create(
      Provider<UserPresenter> presenterAndUserPresenterProvider,
      Provider<WebviewPresenter> webviewPresenterProvider,
      Provider<VersionPresenter> versionPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider,
      Provider<PicturePresenter> picturePresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    // Argument order must match the constructor, which takes the shared user provider first and
    // the vote provider last.
    return new BaseWebviewA_MembersInjector(presenterAndUserPresenterProvider, webviewPresenterProvider, versionPresenterProvider, sharePresenterProvider, picturePresenterProvider, voteUpDownPresenterProvider);
  }

  @Override
  public void injectMembers(BaseWebviewA instance) {
    // A null activity is rejected before any provider is called, so no field is half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each assignment calls get on its provider; whether presenter and userPresenter end up the
      // same object depends on how the UserPresenter provider is scoped.
      instance.presenter = presenterAndUserPresenterProvider.get();
      instance.webviewPresenter = webviewPresenterProvider.get();
      instance.versionPresenter = versionPresenterProvider.get();
      instance.sharePresenter = sharePresenterProvider.get();
      instance.picturePresenter = picturePresenterProvider.get();
      instance.userPresenter = presenterAndUserPresenterProvider.get();
      instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }

  /**
   * Sets only the presenter field; unlike injectMembers it leaves userPresenter untouched and does
   * not check the instance for null.
   */
  public static void injectPresenter(BaseWebviewA instance, Provider<UserPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectWebviewPresenter(BaseWebviewA instance, Provider<WebviewPresenter> webviewPresenterProvider) {
    instance.webviewPresenter = webviewPresenterProvider.get();
  }

  public static void injectVersionPresenter(BaseWebviewA instance, Provider<VersionPresenter> versionPresenterProvider) {
    instance.versionPresenter = versionPresenterProvider.get();
  }

  public static void injectSharePresenter(BaseWebviewA instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static void injectPicturePresenter(BaseWebviewA instance, Provider<PicturePresenter> picturePresenterProvider) {
    instance.picturePresenter = picturePresenterProvider.get();
  }

  /**
   * Counterpart of injectPresenter for the second UserPresenter field; calling both keeps the two
   * fields filled from a provider, as injectMembers does.
   */
  public static void injectUserPresenter(BaseWebviewA instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Like the other static helpers, this assigns one field and does not check the instance for
   * null.
   */
  public static void injectVoteUpDownPresenter(BaseWebviewA instance, Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }
}
