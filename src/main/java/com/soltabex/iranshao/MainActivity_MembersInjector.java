/*
 * Fills twelve presenter fields of a MainActivity after it has been constructed. Each field has
 * its own Provider held by this injector. injectMembers asks every provider for a value once per
 * call and writes it into the matching field, while the static inject methods do the same for one
 * field at a time with a caller-supplied provider. Whether two activities share a presenter
 * depends on how each provider is scoped, not on this class.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.mvp.presenters.ActionSetPresenter;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.FeedsPresenter;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter;
import com.soltabex.iranshao.mvp.presenters.HomePresenter;
import com.soltabex.iranshao.mvp.presenters.MeInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The provider for the field named presenter yields a CalendarPresenter.
   */
  private final Provider<CalendarPresenter> presenterProvider;
  private final Provider<UserPresenter> userPresenterProvider;
  private final Provider<VersionPresenter> versionPresenterProvider;
  private final Provider<MeInfoPresenter> meInfoPresenterProvider;
  private final Provider<RaceInfoPresenter> raceInfoPresenterProvider;
  private final Provider<FeedsPresenter> feedsPresenterProvider;
  private final Provider<ActionSetPresenter> actionSetPresenterProvider;
  private final Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;
  /**
   * Stored under the firstSetUp spelling; it feeds the firstSetUpPresenter field and yields
   * FirstSetupPresenter.
   */
  private final Provider<FirstSetupPresenter> firstSetUpPresenterProvider;
  private final Provider<SharePresenter> sharePresenterProvider;
  /**
   * Yields TopicListPresenter for the field topicPresenter.
   */
  private final Provider<TopicListPresenter> topicPresenterProvider;
  private final Provider<HomePresenter> homePresenterProvider;

  /**
   * The twelve providers are passed by position, and every one has a distinct type, so a mix-up
   * fails to compile. Adding a field means updating this list, create and injectMembers together.
   */
  public MainActivity_MembersInjector(
      Provider<CalendarPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<VersionPresenter> versionPresenterProvider,
      Provider<MeInfoPresenter> meInfoPresenterProvider,
      Provider<RaceInfoPresenter> raceInfoPresenterProvider,
      Provider<FeedsPresenter> feedsPresenterProvider,
      Provider<ActionSetPresenter> actionSetPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<FirstSetupPresenter> firstSetUpPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider,
      Provider<TopicListPresenter> topicPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {  
    // These asserts are checked only with JVM assertions on; without them a null provider is
    // stored and fails at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
    assert versionPresenterProvider != null;
    this.versionPresenterProvider = versionPresenterProvider;
    assert meInfoPresenterProvider != null;
    this.meInfoPresenterProvider = meInfoPresenterProvider;
    assert raceInfoPresenterProvider != null;
    this.raceInfoPresenterProvider = raceInfoPresenterProvider;
    assert feedsPresenterProvider != null;
    this.feedsPresenterProvider = feedsPresenterProvider;
    assert actionSetPresenterProvider != null;
    this.actionSetPresenterProvider = actionSetPresenterProvider;
    assert voteUpDownPresenterProvider != null;
    this.voteUpDownPresenterProvider = voteUpDownPresenterProvider;
    assert firstSetUpPresenterProvider != null;
    this.firstSetUpPresenterProvider = firstSetUpPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
    assert topicPresenterProvider != null;
    this.topicPresenterProvider = topicPresenterProvider;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  /**
   * Static factory that forwards the providers unchanged to the constructor in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<CalendarPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider,
      Provider<VersionPresenter> versionPresenterProvider,
      Provider<MeInfoPresenter> meInfoPresenterProvider,
      Provider<RaceInfoPresenter> raceInfoPresenterProvider,
      Provider<FeedsPresenter> feedsPresenterProvider,
      Provider<ActionSetPresenter> actionSetPresenterProvider,
      Provider<VoteUpDownPresenter> voteUpDownPresenterProvider,
      Provider<FirstSetupPresenter> firstSetUpPresenterProvider,
      Provider<SharePresenter> sharePresenterProvider,
      Provider<TopicListPresenter> topicPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {  
    return new MainActivity_MembersInjector(
        presenterProvider,
        userPresenterProvider,
        versionPresenterProvider,
        meInfoPresenterProvider,
        raceInfoPresenterProvider,
        feedsPresenterProvider,
        actionSetPresenterProvider,
        voteUpDownPresenterProvider,
        firstSetUpPresenterProvider,
        sharePresenterProvider,
        topicPresenterProvider,
        homePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each from a fresh get() call; if a provider throws, the
    // fields after it stay unset.
    instance.presenter = presenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.versionPresenter = versionPresenterProvider.get();
    instance.meInfoPresenter = meInfoPresenterProvider.get();
    instance.raceInfoPresenter = raceInfoPresenterProvider.get();
    instance.feedsPresenter = feedsPresenterProvider.get();
    instance.actionSetPresenter = actionSetPresenterProvider.get();
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
    instance.firstSetUpPresenter = firstSetUpPresenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
    instance.topicPresenter = topicPresenterProvider.get();
    instance.homePresenter = homePresenterProvider.get();
  }

  /**
   * Sets only the presenter field from the given provider and leaves the other eleven fields
   * untouched. Unlike injectMembers, it does not check instance for null, so a null instance
   * throws on the field write.
   */
  public static void injectPresenter(
      MainActivity instance, Provider<CalendarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Single-field counterpart for userPresenter, calling get() once on the given provider.
   */
  public static void injectUserPresenter(
      MainActivity instance, Provider<UserPresenter> userPresenterProvider) {
    instance.userPresenter = userPresenterProvider.get();
  }

  /**
   * Writes versionPresenter alone; the provider is passed per call rather than taken from an
   * injector instance.
   */
  public static void injectVersionPresenter(
      MainActivity instance, Provider<VersionPresenter> versionPresenterProvider) {
    instance.versionPresenter = versionPresenterProvider.get();
  }

  /**
   * Writes meInfoPresenter alone from the supplied provider.
   */
  public static void injectMeInfoPresenter(
      MainActivity instance, Provider<MeInfoPresenter> meInfoPresenterProvider) {
    instance.meInfoPresenter = meInfoPresenterProvider.get();
  }

  /**
   * Writes raceInfoPresenter alone from the supplied provider.
   */
  public static void injectRaceInfoPresenter(
      MainActivity instance, Provider<RaceInfoPresenter> raceInfoPresenterProvider) {
    instance.raceInfoPresenter = raceInfoPresenterProvider.get();
  }

  /**
   * Writes feedsPresenter alone; repeat calls replace the field with whatever the provider returns
   * next.
   */
  public static void injectFeedsPresenter(
      MainActivity instance, Provider<FeedsPresenter> feedsPresenterProvider) {
    instance.feedsPresenter = feedsPresenterProvider.get();
  }

  /**
   * Writes actionSetPresenter alone from the supplied provider.
   */
  public static void injectActionSetPresenter(
      MainActivity instance, Provider<ActionSetPresenter> actionSetPresenterProvider) {
    instance.actionSetPresenter = actionSetPresenterProvider.get();
  }

  /**
   * Writes voteUpDownPresenter alone from the supplied provider.
   */
  public static void injectVoteUpDownPresenter(
      MainActivity instance, Provider<VoteUpDownPresenter> voteUpDownPresenterProvider) {
    instance.voteUpDownPresenter = voteUpDownPresenterProvider.get();
  }

  /**
   * Writes firstSetUpPresenter, whose provider yields FirstSetupPresenter.
   */
  public static void injectFirstSetUpPresenter(
      MainActivity instance, Provider<FirstSetupPresenter> firstSetUpPresenterProvider) {
    instance.firstSetUpPresenter = firstSetUpPresenterProvider.get();
  }

  /**
   * Writes sharePresenter alone from the supplied provider.
   */
  public static void injectSharePresenter(
      MainActivity instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }

  /**
   * Writes topicPresenter, filled from a TopicListPresenter provider.
   */
  public static void injectTopicPresenter(
      MainActivity instance, Provider<TopicListPresenter> topicPresenterProvider) {
    instance.topicPresenter = topicPresenterProvider.get();
  }

  /**
   * Writes homePresenter alone; like the other static setters, it does not check instance for
   * null.
   */
  public static void injectHomePresenter(
      MainActivity instance, Provider<HomePresenter> homePresenterProvider) {
    instance.homePresenter = homePresenterProvider.get();
  }
}
