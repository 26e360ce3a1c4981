/*
 * Assembles the object graph behind UserComponent. A Builder collects the modules and the parent
 * AppComponent, build() checks the required ones, and the constructor runs initialize() to wire
 * every provider and members injector in one pass. Repository and the two Schedulers are requested
 * from AppComponent on each get(). The activity Context and the four use cases supplied by modules
 * are kept once per component instance and shared by every presenter built from it. Each
 * inject(...) method hands an activity to its prebuilt MembersInjector, which fills that
 * activity's fields from the providers wired here.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.CountryCityUsecase;
import com.soltabex.iranshao.DialogUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.VoteUpDownUsecase_Factory;
import com.soltabex.iranshao.WebViewUsecase;
import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.BaseWebviewA_MembersInjector;
import com.soltabex.iranshao.activity.DialogDetailA;
import com.soltabex.iranshao.activity.DialogDetailA_MembersInjector;
import com.soltabex.iranshao.activity.FollowedListA;
import com.soltabex.iranshao.activity.FollowedListA_MembersInjector;
import com.soltabex.iranshao.activity.FollowingListA;
import com.soltabex.iranshao.activity.FollowingListA_MembersInjector;
import com.soltabex.iranshao.activity.ForgetPasswordA;
import com.soltabex.iranshao.activity.ForgetPasswordA_MembersInjector;
import com.soltabex.iranshao.activity.MyDynamicA;
import com.soltabex.iranshao.activity.MyDynamicA_MembersInjector;
import com.soltabex.iranshao.activity.NotificationCenterA;
import com.soltabex.iranshao.activity.NotificationCenterA_MembersInjector;
import com.soltabex.iranshao.activity.NotificationListA;
import com.soltabex.iranshao.activity.NotificationListA_MembersInjector;
import com.soltabex.iranshao.activity.NotifyLikedListA;
import com.soltabex.iranshao.activity.NotifyLikedListA_MembersInjector;
import com.soltabex.iranshao.activity.NotifyReplyListA;
import com.soltabex.iranshao.activity.NotifyReplyListA_MembersInjector;
import com.soltabex.iranshao.activity.PersonalInfoActivity;
import com.soltabex.iranshao.activity.PersonalInfoActivity_MembersInjector;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.PersonalPageA_MembersInjector;
import com.soltabex.iranshao.activity.ReadyMediaA;
import com.soltabex.iranshao.activity.ReadyMediaA_MembersInjector;
import com.soltabex.iranshao.activity.ResetPasswordA;
import com.soltabex.iranshao.activity.ResetPasswordA_MembersInjector;
import com.soltabex.iranshao.activity.RunHistoryA;
import com.soltabex.iranshao.activity.RunHistoryA_MembersInjector;
import com.soltabex.iranshao.activity.SettingEmailActivity;
import com.soltabex.iranshao.activity.SettingEmailActivity_MembersInjector;
import com.soltabex.iranshao.activity.SettingPasswordActivity;
import com.soltabex.iranshao.activity.SettingPasswordActivity_MembersInjector;
import com.soltabex.iranshao.activity.SettingPhoneNumberActivity;
import com.soltabex.iranshao.activity.SettingPhoneNumberActivity_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.CountryCityModule;
import com.soltabex.iranshao.injector.modules.CountryCityModule_ProvideCountryCityUsecaseFactory;
import com.soltabex.iranshao.injector.modules.DialogModule;
import com.soltabex.iranshao.injector.modules.DialogModule_ProvideVCodeUsecaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.WebViewModule;
import com.soltabex.iranshao.injector.modules.WebViewModule_ProvideLoginUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter;
import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.DialogDetailPresenter;
import com.soltabex.iranshao.mvp.presenters.DialogDetailPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.DialogPresenter;
import com.soltabex.iranshao.mvp.presenters.DialogPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.FollowedListPresenter;
import com.soltabex.iranshao.mvp.presenters.FollowedListPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.FollowingListPresenter;
import com.soltabex.iranshao.mvp.presenters.FollowingListPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.ForgetPasswordPresenter;
import com.soltabex.iranshao.mvp.presenters.ForgetPasswordPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MyDynamicPresenter;
import com.soltabex.iranshao.mvp.presenters.MyDynamicPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.NotificationsPresenter;
import com.soltabex.iranshao.mvp.presenters.NotificationsPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.NotifyLikedListPresenter;
import com.soltabex.iranshao.mvp.presenters.NotifyLikedListPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.NotifyReplyListPresenter;
import com.soltabex.iranshao.mvp.presenters.NotifyReplyListPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.PersonalInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalInfoPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.PicturePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SettingEmailPresenter;
import com.soltabex.iranshao.mvp.presenters.SettingEmailPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SettingPasswordPresenter;
import com.soltabex.iranshao.mvp.presenters.SettingPasswordPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SettingPhoneNumberPresenter;
import com.soltabex.iranshao.mvp.presenters.SettingPhoneNumberPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.WebviewPresenter;
import com.soltabex.iranshao.mvp.presenters.WebviewPresenter_Factory;
import com.soltabex.iranshao.react.activity.AlbumsA;
import com.soltabex.iranshao.react.activity.AlbumsA_MembersInjector;
import com.soltabex.iranshao.react.activity.AlltestA;
import com.soltabex.iranshao.react.activity.AlltestA_MembersInjector;
import com.soltabex.iranshao.react.activity.AlltestApplyA;
import com.soltabex.iranshao.react.activity.AlltestApplyA_MembersInjector;
import com.soltabex.iranshao.react.activity.AlltestDetailA;
import com.soltabex.iranshao.react.activity.AlltestDetailA_MembersInjector;
import com.soltabex.iranshao.react.activity.AlltestFinishedA;
import com.soltabex.iranshao.react.activity.AlltestFinishedA_MembersInjector;
import com.soltabex.iranshao.react.activity.AlltestTotalReportsA;
import com.soltabex.iranshao.react.activity.AlltestTotalReportsA_MembersInjector;
import com.soltabex.iranshao.react.activity.AthleteActivity;
import com.soltabex.iranshao.react.activity.AthleteActivity_MembersInjector;
import com.soltabex.iranshao.react.activity.CertificateActivity;
import com.soltabex.iranshao.react.activity.CertificateActivity_MembersInjector;
import com.soltabex.iranshao.react.activity.FavoritesA;
import com.soltabex.iranshao.react.activity.FavoritesA_MembersInjector;
import com.soltabex.iranshao.react.activity.InjuryPreventionA;
import com.soltabex.iranshao.react.activity.InjuryPreventionA_MembersInjector;
import com.soltabex.iranshao.react.activity.PhotoActivity;
import com.soltabex.iranshao.react.activity.PhotoActivity_MembersInjector;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity_MembersInjector;
import com.soltabex.iranshao.react.activity.PhotoSeekA;
import com.soltabex.iranshao.react.activity.PhotoSeekA_MembersInjector;
import com.soltabex.iranshao.react.activity.RaceDetailA;
import com.soltabex.iranshao.react.activity.RaceDetailA_MembersInjector;
import com.soltabex.iranshao.react.activity.RaceHomeA;
import com.soltabex.iranshao.react.activity.RaceHomeA_MembersInjector;
import com.soltabex.iranshao.react.activity.RacePhotoA;
import com.soltabex.iranshao.react.activity.RacePhotoA_MembersInjector;
import com.soltabex.iranshao.react.activity.RecentRaceStatusesA;
import com.soltabex.iranshao.react.activity.RecentRaceStatusesA_MembersInjector;
import com.soltabex.iranshao.react.activity.SearchHomeActivity;
import com.soltabex.iranshao.react.activity.SearchHomeActivity_MembersInjector;
import com.soltabex.iranshao.react.activity.SearchRaceActivity;
import com.soltabex.iranshao.react.activity.SearchRaceActivity_MembersInjector;
import com.soltabex.iranshao.react.activity.SearchRaceScorePhotoA;
import com.soltabex.iranshao.react.activity.SearchRaceScorePhotoA_MembersInjector;
import com.soltabex.iranshao.react.activity.SearchScorePhotoA;
import com.soltabex.iranshao.react.activity.SearchScorePhotoA_MembersInjector;
import com.soltabex.iranshao.react.activity.ShareResultA;
import com.soltabex.iranshao.react.activity.ShareResultA_MembersInjector;
import com.soltabex.iranshao.react.activity.SimpleA;
import com.soltabex.iranshao.react.activity.SimpleA_MembersInjector;
import com.soltabex.iranshao.react.activity.SimpleListA;
import com.soltabex.iranshao.react.activity.SimpleListA_MembersInjector;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Scoped. The first get() runs ActivityModule's provider method and later calls reuse that
   * Context; context() and activityContext() both read from here.
   */
  private Provider<Context> provideActivityContextProvider;
  /**
   * Asks AppComponent for the Repository on every get() and throws NullPointerException if it
   * returns null; this component caches nothing for it.
   */
  private Provider<Repository> dataRepositoryProvider;
  /**
   * Same bridge as dataRepositoryProvider, but for AppComponent.uiThread(); each use-case factory
   * takes it right after the repository.
   */
  private Provider<Scheduler> uiThreadProvider;
  /**
   * Bridge to AppComponent.executorThread(), passed to each use-case factory after
   * uiThreadProvider.
   */
  private Provider<Scheduler> executorThreadProvider;
  /**
   * Scoped, so one UserInfoUsecase serves every presenter below that takes it, from UserPresenter
   * and VersionPresenter to JpushPresenter.
   */
  private Provider<UserInfoUsecase> provideUserInfoUsecaseProvider;
  /**
   * Feeds RunHistoryA, BaseWebviewA, ReadyMediaA, NotificationCenterA, MyDynamicA, PersonalPageA
   * and ResetPasswordA.
   */
  private Provider<UserPresenter> userPresenterProvider;
  private MembersInjector<RunHistoryA> runHistoryAMembersInjector;
  /**
   * Holds the use case returned by WebViewModule's login provider method; it is scoped like the
   * other module use cases and used only by WebviewPresenter.
   */
  private Provider<WebViewUsecase> provideLoginUsecaseProvider;
  private Provider<WebviewPresenter> webviewPresenterProvider;
  private Provider<VersionPresenter> versionPresenterProvider;
  /**
   * Not wrapped in ScopedProvider, unlike the module-provided use cases, so this component adds no
   * caching for TrainDetailInfoUseCase.
   */
  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;
  private Provider<SharePresenter> sharePresenterProvider;
  /**
   * Like trainDetailInfoUseCaseProvider, built from its own factory with no scoping added here.
   */
  private Provider<VoteUpDownUsecase> voteUpDownUsecaseProvider;
  private Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;
  private MembersInjector<BaseWebviewA> baseWebviewAMembersInjector;
  private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;
  private Provider<CountryCityUsecase> provideCountryCityUsecaseProvider;
  private Provider<CountryCityPresenter> countryCityPresenterProvider;
  private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;
  private Provider<SettingPasswordPresenter> settingPasswordPresenterProvider;
  private MembersInjector<SettingPasswordActivity> settingPasswordActivityMembersInjector;
  private Provider<SettingPhoneNumberPresenter> settingPhoneNumberPresenterProvider;
  private MembersInjector<SettingPhoneNumberActivity> settingPhoneNumberActivityMembersInjector;
  private Provider<SettingEmailPresenter> settingEmailPresenterProvider;
  private MembersInjector<SettingEmailActivity> settingEmailActivityMembersInjector;
  /**
   * Also reused for ResetPasswordA, next to userPresenterProvider and jpushPresenterProvider.
   */
  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;
  private MembersInjector<ForgetPasswordA> forgetPasswordAMembersInjector;
  private MembersInjector<ReadyMediaA> readyMediaAMembersInjector;
  private Provider<NotificationsPresenter> notificationsPresenterProvider;
  private MembersInjector<NotificationListA> notificationListAMembersInjector;
  /**
   * Use case from DialogModule's VCode provider method; DialogPresenter and DialogDetailPresenter
   * are built on it and so share one instance per component.
   */
  private Provider<DialogUsecase> provideVCodeUsecaseProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private MembersInjector<NotificationCenterA> notificationCenterAMembersInjector;
  private Provider<NotifyLikedListPresenter> notifyLikedListPresenterProvider;
  private MembersInjector<NotifyLikedListA> notifyLikedListAMembersInjector;
  private Provider<MyDynamicPresenter> myDynamicPresenterProvider;
  private MembersInjector<MyDynamicA> myDynamicAMembersInjector;
  /**
   * Injected into PersonalPageA and also into FollowingListA and FollowedListA.
   */
  private Provider<PersonalPagePresenter> personalPagePresenterProvider;
  private MembersInjector<PersonalPageA> personalPageAMembersInjector;
  private Provider<NotifyReplyListPresenter> notifyReplyListPresenterProvider;
  private MembersInjector<NotifyReplyListA> notifyReplyListAMembersInjector;
  private Provider<FollowingListPresenter> followingListPresenterProvider;
  private MembersInjector<FollowingListA> followingListAMembersInjector;
  private Provider<FollowedListPresenter> followedListPresenterProvider;
  private MembersInjector<FollowedListA> followedListAMembersInjector;
  private Provider<DialogDetailPresenter> dialogDetailPresenterProvider;
  private MembersInjector<DialogDetailA> dialogDetailAMembersInjector;
  /**
   * Has no members injector of its own; ResetPasswordA is the only screen that receives it.
   */
  private Provider<JpushPresenter> jpushPresenterProvider;
  private MembersInjector<ResetPasswordA> resetPasswordAMembersInjector;
  /**
   * Every screen from here down takes dataRepositoryProvider. Some also take
   * sharePresenterProvider, voteUpDownPresenterProvider or a PicturePresenter factory, and none of
   * them uses the UserInfoUsecase chain.
   */
  private MembersInjector<SimpleA> simpleAMembersInjector;
  private MembersInjector<ShareResultA> shareResultAMembersInjector;
  private MembersInjector<SimpleListA> simpleListAMembersInjector;
  private MembersInjector<AlltestA> alltestAMembersInjector;
  private MembersInjector<AlltestDetailA> alltestDetailAMembersInjector;
  private MembersInjector<InjuryPreventionA> injuryPreventionAMembersInjector;
  private MembersInjector<AlltestFinishedA> alltestFinishedAMembersInjector;
  private MembersInjector<AlltestApplyA> alltestApplyAMembersInjector;
  private MembersInjector<AlltestTotalReportsA> alltestTotalReportsAMembersInjector;
  private MembersInjector<RacePhotoA> racePhotoAMembersInjector;
  private MembersInjector<PhotoSeekA> photoSeekAMembersInjector;
  private MembersInjector<RecentRaceStatusesA> recentRaceStatusesAMembersInjector;
  private MembersInjector<RaceHomeA> raceHomeAMembersInjector;
  private MembersInjector<SearchRaceScorePhotoA> searchRaceScorePhotoAMembersInjector;
  private MembersInjector<SearchScorePhotoA> searchScorePhotoAMembersInjector;
  private MembersInjector<SearchHomeActivity> searchHomeActivityMembersInjector;
  private MembersInjector<SearchRaceActivity> searchRaceActivityMembersInjector;
  private MembersInjector<FavoritesA> favoritesAMembersInjector;
  private MembersInjector<PhotoActivity> photoActivityMembersInjector;
  private MembersInjector<PhotoDetailActivity> photoDetailActivityMembersInjector;
  private MembersInjector<CertificateActivity> certificateActivityMembersInjector;
  private MembersInjector<AthleteActivity> athleteActivityMembersInjector;
  private MembersInjector<AlbumsA> albumsAMembersInjector;
  private MembersInjector<RaceDetailA> raceDetailAMembersInjector;

  /**
   * Private, so build() is the only way to construct this class and its required-module checks
   * always run first.
   */
  private DaggerUserComponent(Builder builder) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails with
    // a NullPointerException on the first field read inside initialize().
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no modules set; each call starts from scratch.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Wires the graph in dependency order. Each create(...) receives the current value of the fields
   * it names, so a provider must be assigned before any later line passes it on; moving a line
   * above its inputs would hand null to that factory. No line here calls get(), so nothing is
   * requested from AppComponent yet.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first Context the module factory returns and hands that same object
    // to every later caller on this component.
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Dependencies exposed by AppComponent come in through small anonymous Factory bridges like
    // this one rather than through a module.
    this.dataRepositoryProvider = new Factory<Repository>() {
      // Read from the builder when the bridge is created, so setting a different AppComponent on
      // the builder afterwards does not affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {    
        // A null from AppComponent.dataRepository() becomes a NullPointerException with this
        // message here instead of travelling into the use cases.
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {    
        // Same null check applied to the UI scheduler.
        return Preconditions.checkNotNull(
            appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {    
        // Same null check applied to the executor scheduler.
        return Preconditions.checkNotNull(
            appComponent.executorThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each module use case takes the repository and both schedulers in this order, uiThread before
    // executorThread. With ScopedProvider, SettingPasswordPresenter and SettingEmailPresenter on
    // the same component receive the same UserInfoUsecase object.
    this.provideUserInfoUsecaseProvider = ScopedProvider.create(UserInfoModule_ProvideUserInfoUsecaseFactory.create(builder.userInfoModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    // Not wrapped in ScopedProvider, so this component adds no caching on top of
    // UserPresenter_Factory; every injection of UserPresenter goes through it.
    this.userPresenterProvider = UserPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.runHistoryAMembersInjector = RunHistoryA_MembersInjector.create(userPresenterProvider);
    this.provideLoginUsecaseProvider = ScopedProvider.create(WebViewModule_ProvideLoginUsecaseFactory.create(builder.webViewModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.webviewPresenterProvider = WebviewPresenter_Factory.create(provideLoginUsecaseProvider);
    // Shares the scoped UserInfoUsecase with UserPresenter rather than having a use case of its
    // own.
    this.versionPresenterProvider = VersionPresenter_Factory.create(provideUserInfoUsecaseProvider);
    // The noOp members injector runs no field injection on TrainDetailInfoUseCase, so the use case
    // gets only its constructor arguments: the repository and both schedulers.
    this.trainDetailInfoUseCaseProvider = TrainDetailInfoUseCase_Factory.create(MembersInjectors.<TrainDetailInfoUseCase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    // SharePresenter sits on TrainDetailInfoUseCase and is later handed to BaseWebviewA,
    // MyDynamicA, PersonalPageA and many of the repository-driven screens.
    this.sharePresenterProvider = SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);
    // Same construction pattern as the TrainDetailInfoUseCase line, with a noOp members injector
    // and the same three inputs.
    this.voteUpDownUsecaseProvider = VoteUpDownUsecase_Factory.create(MembersInjectors.<VoteUpDownUsecase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    this.voteUpDownPresenterProvider = VoteUpDownPresenter_Factory.create(voteUpDownUsecaseProvider);
    // BaseWebviewA takes six presenters. PicturePresenter_Factory.create() takes no inputs, so no
    // field holds it; it is called inline here and again for PhotoActivity, PhotoDetailActivity
    // and CertificateActivity.
    this.baseWebviewAMembersInjector = BaseWebviewA_MembersInjector.create(userPresenterProvider, webviewPresenterProvider, versionPresenterProvider, sharePresenterProvider, PicturePresenter_Factory.create(), voteUpDownPresenterProvider);
    this.personalInfoPresenterProvider = PersonalInfoPresenter_Factory.create(provideUserInfoUsecaseProvider);
    // The country/city use case is used only by CountryCityPresenter, and that presenter only by
    // PersonalInfoActivity.
    this.provideCountryCityUsecaseProvider = ScopedProvider.create(CountryCityModule_ProvideCountryCityUsecaseFactory.create(builder.countryCityModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.countryCityPresenterProvider = CountryCityPresenter_Factory.create(provideCountryCityUsecaseProvider);
    this.personalInfoActivityMembersInjector = PersonalInfoActivity_MembersInjector.create(personalInfoPresenterProvider, countryCityPresenterProvider);
    this.settingPasswordPresenterProvider = SettingPasswordPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.settingPasswordActivityMembersInjector = SettingPasswordActivity_MembersInjector.create(settingPasswordPresenterProvider);
    this.settingPhoneNumberPresenterProvider = SettingPhoneNumberPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.settingPhoneNumberActivityMembersInjector = SettingPhoneNumberActivity_MembersInjector.create(settingPhoneNumberPresenterProvider);
    this.settingEmailPresenterProvider = SettingEmailPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.settingEmailActivityMembersInjector = SettingEmailActivity_MembersInjector.create(settingEmailPresenterProvider);
    this.forgetPasswordPresenterProvider = ForgetPasswordPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.forgetPasswordAMembersInjector = ForgetPasswordA_MembersInjector.create(forgetPasswordPresenterProvider);
    this.readyMediaAMembersInjector = ReadyMediaA_MembersInjector.create(userPresenterProvider);
    this.notificationsPresenterProvider = NotificationsPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.notificationListAMembersInjector = NotificationListA_MembersInjector.create(notificationsPresenterProvider);
    this.provideVCodeUsecaseProvider = ScopedProvider.create(DialogModule_ProvideVCodeUsecaseFactory.create(builder.dialogModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.dialogPresenterProvider = DialogPresenter_Factory.create(provideVCodeUsecaseProvider);
    // NotificationCenterA mixes the user chain and the dialog chain. It receives UserPresenter
    // together with DialogPresenter.
    this.notificationCenterAMembersInjector = NotificationCenterA_MembersInjector.create(userPresenterProvider, dialogPresenterProvider);
    this.notifyLikedListPresenterProvider = NotifyLikedListPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.notifyLikedListAMembersInjector = NotifyLikedListA_MembersInjector.create(notifyLikedListPresenterProvider);
    this.myDynamicPresenterProvider = MyDynamicPresenter_Factory.create(provideUserInfoUsecaseProvider);
    // MyDynamicA and PersonalPageA take the same trio of user, vote and share presenters after
    // their own list presenter.
    this.myDynamicAMembersInjector = MyDynamicA_MembersInjector.create(myDynamicPresenterProvider, userPresenterProvider, voteUpDownPresenterProvider, sharePresenterProvider);
    this.personalPagePresenterProvider = PersonalPagePresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.personalPageAMembersInjector = PersonalPageA_MembersInjector.create(personalPagePresenterProvider, userPresenterProvider, voteUpDownPresenterProvider, sharePresenterProvider);
    this.notifyReplyListPresenterProvider = NotifyReplyListPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.notifyReplyListAMembersInjector = NotifyReplyListA_MembersInjector.create(notifyReplyListPresenterProvider);
    this.followingListPresenterProvider = FollowingListPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.followingListAMembersInjector = FollowingListA_MembersInjector.create(followingListPresenterProvider, personalPagePresenterProvider);
    this.followedListPresenterProvider = FollowedListPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.followedListAMembersInjector = FollowedListA_MembersInjector.create(followedListPresenterProvider, personalPagePresenterProvider);
    this.dialogDetailPresenterProvider = DialogDetailPresenter_Factory.create(provideVCodeUsecaseProvider);
    this.dialogDetailAMembersInjector = DialogDetailA_MembersInjector.create(dialogDetailPresenterProvider);
    this.jpushPresenterProvider = JpushPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.resetPasswordAMembersInjector = ResetPasswordA_MembersInjector.create(forgetPasswordPresenterProvider, userPresenterProvider, jpushPresenterProvider);
    // From here to the end, screens receive the Repository provider itself rather than a
    // presenter; each get() they make asks AppComponent again.
    this.simpleAMembersInjector = SimpleA_MembersInjector.create(dataRepositoryProvider);
    this.shareResultAMembersInjector = ShareResultA_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
    this.simpleListAMembersInjector = SimpleListA_MembersInjector.create(dataRepositoryProvider);
    this.alltestAMembersInjector = AlltestA_MembersInjector.create(dataRepositoryProvider);
    this.alltestDetailAMembersInjector = AlltestDetailA_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
    this.injuryPreventionAMembersInjector = InjuryPreventionA_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
    this.alltestFinishedAMembersInjector = AlltestFinishedA_MembersInjector.create(dataRepositoryProvider);
    this.alltestApplyAMembersInjector = AlltestApplyA_MembersInjector.create(dataRepositoryProvider);
    this.alltestTotalReportsAMembersInjector = AlltestTotalReportsA_MembersInjector.create(dataRepositoryProvider);
    this.racePhotoAMembersInjector = RacePhotoA_MembersInjector.create(dataRepositoryProvider);
    this.photoSeekAMembersInjector = PhotoSeekA_MembersInjector.create(dataRepositoryProvider);
    this.recentRaceStatusesAMembersInjector = RecentRaceStatusesA_MembersInjector.create(dataRepositoryProvider);
    this.raceHomeAMembersInjector = RaceHomeA_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
    this.searchRaceScorePhotoAMembersInjector = SearchRaceScorePhotoA_MembersInjector.create(dataRepositoryProvider);
    this.searchScorePhotoAMembersInjector = SearchScorePhotoA_MembersInjector.create(dataRepositoryProvider);
    this.searchHomeActivityMembersInjector = SearchHomeActivity_MembersInjector.create(dataRepositoryProvider);
    this.searchRaceActivityMembersInjector = SearchRaceActivity_MembersInjector.create(dataRepositoryProvider);
    // FavoritesA is the only repository-driven screen that takes the vote presenter instead of the
    // share presenter.
    this.favoritesAMembersInjector = FavoritesA_MembersInjector.create(dataRepositoryProvider, voteUpDownPresenterProvider);
    // Passes PicturePresenter_Factory.create() inline, as at BaseWebviewA, so this component keeps
    // no field for it.
    this.photoActivityMembersInjector = PhotoActivity_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider, PicturePresenter_Factory.create());
    this.photoDetailActivityMembersInjector = PhotoDetailActivity_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider, PicturePresenter_Factory.create());
    this.certificateActivityMembersInjector = CertificateActivity_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider, PicturePresenter_Factory.create());
    this.athleteActivityMembersInjector = AthleteActivity_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
    this.albumsAMembersInjector = AlbumsA_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
    this.raceDetailAMembersInjector = RaceDetailA_MembersInjector.create(dataRepositoryProvider, sharePresenterProvider);
  }

  /**
   * Returns the scoped activity Context. The first call runs ActivityModule's provider method, and
   * later calls on this component get the same object.
   */
  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  /**
   * Like every inject method below, this only delegates to the members injector built in
   * initialize(). RunHistoryA receives UserPresenter alone.
   */
  @Override
  public void inject(RunHistoryA activity) {  
    runHistoryAMembersInjector.injectMembers(activity);
  }

  /**
   * BaseWebviewA receives the most dependencies of any screen here: user, webview, version, share,
   * picture and vote presenters.
   */
  @Override
  public void inject(BaseWebviewA activity) {  
    baseWebviewAMembersInjector.injectMembers(activity);
  }

  /**
   * The only inject path that reaches CountryCityUsecase, through the country/city presenter
   * injected next to the personal-info presenter.
   */
  @Override
  public void inject(PersonalInfoActivity activity) {  
    personalInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingPasswordActivity activity) {  
    settingPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingPhoneNumberActivity activity) {  
    settingPhoneNumberActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingEmailActivity activity) {  
    settingEmailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPasswordA activity) {  
    forgetPasswordAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReadyMediaA activity) {  
    readyMediaAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotificationListA activity) {  
    notificationListAMembersInjector.injectMembers(activity);
  }

  /**
   * Fields are filled from the user chain and the dialog chain, which rest on different scoped use
   * cases.
   */
  @Override
  public void inject(NotificationCenterA activity) {  
    notificationCenterAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotifyLikedListA activity) {  
    notifyLikedListAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyDynamicA activity) {  
    myDynamicAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalPageA activity) {  
    personalPageAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotifyReplyListA activity) {  
    notifyReplyListAMembersInjector.injectMembers(activity);
  }

  /**
   * Receives PersonalPagePresenter as well as its own list presenter, as does FollowedListA.
   */
  @Override
  public void inject(FollowingListA activity) {  
    followingListAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FollowedListA activity) {  
    followedListAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DialogDetailA activity) {  
    dialogDetailAMembersInjector.injectMembers(activity);
  }

  /**
   * Receives the forget-password, user and Jpush presenters; Jpush is injected nowhere else.
   */
  @Override
  public void inject(ResetPasswordA activity) {  
    resetPasswordAMembersInjector.injectMembers(activity);
  }

  /**
   * Gets only the Repository provider, so nothing built on UserInfoUsecase is created for this
   * screen.
   */
  @Override
  public void inject(SimpleA activity) {  
    simpleAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareResultA activity) {
    shareResultAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SimpleListA activity) {  
    simpleListAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlltestA activity) {  
    alltestAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlltestDetailA activity) {  
    alltestDetailAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InjuryPreventionA activity) {  
    injuryPreventionAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlltestFinishedA activity) {  
    alltestFinishedAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlltestApplyA activity) {  
    alltestApplyAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlltestTotalReportsA activity) {  
    alltestTotalReportsAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RacePhotoA activity) {  
    racePhotoAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoSeekA activity) {  
    photoSeekAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecentRaceStatusesA activity) {  
    recentRaceStatusesAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RaceHomeA activity) {  
    raceHomeAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchRaceScorePhotoA activity) {  
    searchRaceScorePhotoAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchScorePhotoA activity) {  
    searchScorePhotoAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchHomeActivity activity) {  
    searchHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchRaceActivity activity) {  
    searchRaceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Repository plus the vote presenter, which sits on the unscoped VoteUpDownUsecase.
   */
  @Override
  public void inject(FavoritesA activity) {  
    favoritesAMembersInjector.injectMembers(activity);
  }

  /**
   * Repository, share presenter and a PicturePresenter; PhotoDetailActivity and
   * CertificateActivity are wired the same way.
   */
  @Override
  public void inject(PhotoActivity activity) {  
    photoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoDetailActivity activity) {  
    photoDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CertificateActivity activity) {  
    certificateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AthleteActivity activity) {  
    athleteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlbumsA activity) {  
    albumsAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RaceDetailA activity) {  
    raceDetailAMembersInjector.injectMembers(activity);
  }

  /**
   * Reads the same provider as context(), so both methods return the identical Context within one
   * component.
   */
  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  /**
   * Collects modules and the parent AppComponent before build(). Setters can be called in any
   * order and more than once; the last value wins.
   */
  public static final class Builder {
    /**
     * Required; build() throws IllegalStateException if it was never set.
     */
    private ActivityModule activityModule;
    /**
     * Optional; if it is unset, build() supplies a default, as it does for the webview,
     * country/city and dialog modules.
     */
    private UserInfoModule userInfoModule;
    private WebViewModule webViewModule;
    private CountryCityModule countryCityModule;
    private DialogModule dialogModule;
    /**
     * Required; it supplies the Repository and both Schedulers through the bridge factories.
     */
    private AppComponent appComponent;
  
    /**
     * Private, so the static builder() method is the only way to get an instance.
     */
    private Builder() {  
    }
  
    /**
     * Checks activityModule first, fills defaults for the four optional modules, then checks
     * appComponent, so with both required pieces missing the exception names ActivityModule.
     * Calling build() again yields a separate component with its own cached Context and use cases,
     * reusing the same module objects.
     */
    public UserComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
        // The default is stored back into the builder, so a second build() reuses this same
        // UserInfoModule.
        this.userInfoModule = new UserInfoModule();
      }
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      if (countryCityModule == null) {
        this.countryCityModule = new CountryCityModule();
      }
      if (dialogModule == null) {
        this.dialogModule = new DialogModule();
      }
      // Checked after the defaults are filled, so a missing AppComponent still leaves the optional
      // module fields set on the builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads the builder's fields only during initialize(); the module
      // references and the AppComponent are captured then.
      return new DaggerUserComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      // Rejects null with a NullPointerException at set time, so the null check in build() only
      // catches a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /**
     * Overrides the default UserInfoModule that build() would otherwise create.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }
  
    /**
     * Optional like userInfoModule; a null argument throws here instead of falling back to the
     * default.
     */
    public Builder webViewModule(WebViewModule webViewModule) {  
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }
  
    /**
     * Optional; the module passed here supplies the use case shared by DialogPresenter and
     * DialogDetailPresenter.
     */
    public Builder dialogModule(DialogModule dialogModule) {  
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  
    /**
     * Optional; the module passed here is used only for the country/city use case.
     */
    public Builder countryCityModule(CountryCityModule countryCityModule) {  
      this.countryCityModule = Preconditions.checkNotNull(countryCityModule);
      return this;
    }
  
    /**
     * Required; without it build() throws, because the Repository and both Schedulers come only
     * from this component.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
