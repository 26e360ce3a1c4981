/*
 * Builds and holds the object graph that fills the presenter fields of a fixed set of training,
 * topic, search and sharing activities. initialize() wires everything once: a repository and two
 * RxJava schedulers are fetched from the parent AppComponent, module methods turn them into use
 * cases cached per component, presenter factories wrap those use cases, and one MembersInjector
 * per activity type bundles the presenter providers it needs. Each inject overload hands the
 * activity to its injector, which reads the providers to fill its fields. The Builder must receive
 * an ActivityModule and an AppComponent; the other modules fall back to fresh default instances.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.CalendarUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.WeiboLoginUsecase;
import com.soltabex.iranshao.activity.ActivityPlan;
import com.soltabex.iranshao.activity.ActivityPlan_MembersInjector;
import com.soltabex.iranshao.activity.BodyInfoA;
import com.soltabex.iranshao.activity.BodyInfoA_MembersInjector;
import com.soltabex.iranshao.activity.CustomPlanDetailA;
import com.soltabex.iranshao.activity.CustomPlanDetailA_MembersInjector;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.activity.DetailTopicA_MembersInjector;
import com.soltabex.iranshao.activity.InviteFriendsA;
import com.soltabex.iranshao.activity.InviteFriendsA_MembersInjector;
import com.soltabex.iranshao.activity.MakeOrCheckPlanA;
import com.soltabex.iranshao.activity.MakeOrCheckPlanA_MembersInjector;
import com.soltabex.iranshao.activity.MakeTrainPlanFinalStepA;
import com.soltabex.iranshao.activity.MakeTrainPlanFinalStepA_MembersInjector;
import com.soltabex.iranshao.activity.MakeTrainPlanHeartA;
import com.soltabex.iranshao.activity.MakeTrainPlanHeartA_MembersInjector;
import com.soltabex.iranshao.activity.MakeTrainingPlanA;
import com.soltabex.iranshao.activity.MakeTrainingPlanA1;
import com.soltabex.iranshao.activity.MakeTrainingPlanA1_MembersInjector;
import com.soltabex.iranshao.activity.MakeTrainingPlanA_MembersInjector;
import com.soltabex.iranshao.activity.MakeTrainingplanTargetA;
import com.soltabex.iranshao.activity.MakeTrainingplanTargetA_MembersInjector;
import com.soltabex.iranshao.activity.RecentRunStatusA;
import com.soltabex.iranshao.activity.RecentRunStatusA_MembersInjector;
import com.soltabex.iranshao.activity.SearchA;
import com.soltabex.iranshao.activity.SearchA_MembersInjector;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.activity.SeeTrainingPlanA_MembersInjector;
import com.soltabex.iranshao.activity.SendDynamicA;
import com.soltabex.iranshao.activity.SendDynamicA_MembersInjector;
import com.soltabex.iranshao.activity.StickShareA;
import com.soltabex.iranshao.activity.StickShareA_MembersInjector;
import com.soltabex.iranshao.activity.TopiclistA;
import com.soltabex.iranshao.activity.TopiclistA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.CalendarModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule_ProvideTrainDetailInfoUseCaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule_ProvideVoteUpDownUsecaseFactory;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule_ProvideAuthInfoFactory;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule_ProvideWeiboLoginUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.BodyInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.BodyInfoPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.CustomPlanDetailPresenter;
import com.soltabex.iranshao.mvp.presenters.CustomPlanDetailPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.DetailTopicPresenter;
import com.soltabex.iranshao.mvp.presenters.DetailTopicPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.GenerateTrainingPlanPresenter;
import com.soltabex.iranshao.mvp.presenters.GenerateTrainingPlanPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MakeOrCheckPlanPresenter;
import com.soltabex.iranshao.mvp.presenters.MakeOrCheckPlanPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MakePlanHeartPresenter;
import com.soltabex.iranshao.mvp.presenters.MakePlanHeartPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MakeTrainPlanFinalStepPresenter;
import com.soltabex.iranshao.mvp.presenters.MakeTrainPlanFinalStepPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MakeTrainingPlanPresenter;
import com.soltabex.iranshao.mvp.presenters.MakeTrainingPlanPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MakeTrainingTargetPresenter;
import com.soltabex.iranshao.mvp.presenters.MakeTrainingTargetPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.PlanPresenter;
import com.soltabex.iranshao.mvp.presenters.PlanPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RecentRunStatusPresenter;
import com.soltabex.iranshao.mvp.presenters.RecentRunStatusPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SearchPresenter;
import com.soltabex.iranshao.mvp.presenters.SearchPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SeeTrainingPlanPresenter;
import com.soltabex.iranshao.mvp.presenters.SeeTrainingPlanPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SendDynamicPresenter;
import com.soltabex.iranshao.mvp.presenters.SendDynamicPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.StickSharePresenter;
import com.soltabex.iranshao.mvp.presenters.StickSharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;
import com.sina.weibo.sdk.auth.AuthInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Fields are only assigned in initialize(), in dependency order, and are not reassigned
 * afterwards. Provider fields either cache one instance for the component's life (those wrapped in
 * ScopedProvider) or produce a fresh object on each get(). The MembersInjector fields are the
 * per-activity entry points used by the inject overloads.
 */
public final class DaggerDetailTrainInfoComponent implements DetailTrainInfoComponent {
  /**
   * Scoped, so context() and activityContext() return the same Context object on every call, and
   * the AuthInfo provider is built from that same object.
   */
  private Provider<Context> provideActivityContextProvider;
  /**
   * Not cached here: each get() asks the parent AppComponent again, so any reuse of the repository
   * is decided by the parent.
   */
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<TrainDetailInfoUseCase> provideTrainDetailInfoUseCaseProvider;
  private Provider<MakeOrCheckPlanPresenter> makeOrCheckPlanPresenterProvider;
  private Provider<SharePresenter> sharePresenterProvider;
  private MembersInjector<MakeOrCheckPlanA> makeOrCheckPlanAMembersInjector;
  private Provider<MakeTrainingPlanPresenter> makeTrainingPlanPresenterProvider;
  private MembersInjector<MakeTrainingPlanA> makeTrainingPlanAMembersInjector;
  private Provider<GenerateTrainingPlanPresenter> generateTrainingPlanPresenterProvider;
  /**
   * Despite its name, this holds the CalendarUsecase produced by CalendarModule; the user-info use
   * case lives in provideUserInfoUsecaseProvider2.
   */
  private Provider<CalendarUsecase> provideUserInfoUsecaseProvider;
  private Provider<CalendarPresenter> calendarPresenterProvider;
  private MembersInjector<MakeTrainingPlanA1> makeTrainingPlanA1MembersInjector;
  private Provider<SeeTrainingPlanPresenter> seeTrainingPlanPresenterProvider;
  private MembersInjector<SeeTrainingPlanA> seeTrainingPlanAMembersInjector;
  private Provider<SearchPresenter> searchPresenterProvider;
  /**
   * The UserInfoModule use case, shared by UserPresenter and WeiboPresenter so both work on one
   * instance.
   */
  private Provider<UserInfoUsecase> provideUserInfoUsecaseProvider2;
  private Provider<UserPresenter> userPresenterProvider;
  private MembersInjector<SearchA> searchAMembersInjector;
  private Provider<PlanPresenter> planPresenterProvider;
  private MembersInjector<ActivityPlan> activityPlanMembersInjector;
  private Provider<TopicListPresenter> topicListPresenterProvider;
  private MembersInjector<TopiclistA> topiclistAMembersInjector;
  private Provider<DetailTopicPresenter> detailTopicPresenterProvider;
  private Provider<VoteUpDownUsecase> provideVoteUpDownUsecaseProvider;
  private Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;
  private MembersInjector<DetailTopicA> detailTopicAMembersInjector;
  private Provider<SendDynamicPresenter> sendDynamicPresenterProvider;
  /**
   * Built from the activity Context; injected straight into StickShareA as well as feeding the
   * Weibo login use case.
   */
  private Provider<AuthInfo> provideAuthInfoProvider;
  private Provider<WeiboLoginUsecase> provideWeiboLoginUsecaseProvider;
  private Provider<WeiboPresenter> weiboPresenterProvider;
  private MembersInjector<SendDynamicA> sendDynamicAMembersInjector;
  private Provider<StickSharePresenter> stickSharePresenterProvider;
  private MembersInjector<StickShareA> stickShareAMembersInjector;
  private Provider<CustomPlanDetailPresenter> customPlanDetailPresenterProvider;
  private MembersInjector<CustomPlanDetailA> customPlanDetailAMembersInjector;
  private Provider<MakePlanHeartPresenter> makePlanHeartPresenterProvider;
  private MembersInjector<MakeTrainPlanHeartA> makeTrainPlanHeartAMembersInjector;
  private Provider<RecentRunStatusPresenter> recentRunStatusPresenterProvider;
  private MembersInjector<RecentRunStatusA> recentRunStatusAMembersInjector;
  private Provider<MakeTrainPlanFinalStepPresenter> makeTrainPlanFinalStepPresenterProvider;
  private MembersInjector<MakeTrainPlanFinalStepA> makeTrainPlanFinalStepAMembersInjector;
  private Provider<MakeTrainingTargetPresenter> makeTrainingTargetPresenterProvider;
  private MembersInjector<MakeTrainingplanTargetA> makeTrainingplanTargetAMembersInjector;
  private Provider<BodyInfoPresenter> bodyInfoPresenterProvider;
  private MembersInjector<BodyInfoA> bodyInfoAMembersInjector;
  private MembersInjector<InviteFriendsA> inviteFriendsAMembersInjector;

  /**
   * Only reached through Builder.build(), which has already rejected a missing ActivityModule or
   * AppComponent and filled in defaults for the other modules, so initialize() can read every
   * builder field.
   */
  private DaggerDetailTrainInfoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers: chain the module setters and the required appComponent(...), then
   * call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each create(...) call receives fields assigned earlier, and
   * ScopedProvider.create or a factory given a still-null field would keep that null and fail on
   * first get(). New bindings must be placed after everything they consume.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

    // The activity Context is computed once from ActivityModule and then reused by every consumer
    // of this component.
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // The anonymous Factory captures the AppComponent at wiring time. If the parent ever returns
    // null, checkNotNull throws a NullPointerException with the given message instead of passing
    // null into a use case.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {    
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern as the repository factory, but for the scheduler the parent exposes as
    // uiThread; the use-case modules receive it alongside executorThread.
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {    
        return Preconditions.checkNotNull(
            appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The second scheduler; both schedulers are always passed together with the repository to the
    // use-case module factories below.
    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {    
        return Preconditions.checkNotNull(
            appComponent.executorThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The central use case, cached for the component's life and built from the repository plus
    // both schedulers. Most presenter factories below wrap this one provider, so presenters
    // injected by the same component share one TrainDetailInfoUseCase.
    this.provideTrainDetailInfoUseCaseProvider = ScopedProvider.create(TrainDetailInfoModule_ProvideTrainDetailInfoUseCaseFactory.create(builder.trainDetailInfoModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));

    // The presenter factory is not wrapped in ScopedProvider, so each injection asks it for a new
    // presenter, while the use case underneath stays shared.
    this.makeOrCheckPlanPresenterProvider = MakeOrCheckPlanPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // SharePresenter is reused by three injectors: MakeOrCheckPlanA, DetailTopicA and
    // InviteFriendsA.
    this.sharePresenterProvider = SharePresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // MakeOrCheckPlanA receives two presenters; both end up holding the same cached
    // TrainDetailInfoUseCase.
    this.makeOrCheckPlanAMembersInjector = MakeOrCheckPlanA_MembersInjector.create(makeOrCheckPlanPresenterProvider, sharePresenterProvider);

    this.makeTrainingPlanPresenterProvider = MakeTrainingPlanPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.makeTrainingPlanAMembersInjector = MakeTrainingPlanA_MembersInjector.create(makeTrainingPlanPresenterProvider);

    // Assigned here but only consumed by the MakeTrainingPlanA1 injector further down.
    this.generateTrainingPlanPresenterProvider = GenerateTrainingPlanPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // Cached like the other use cases, but it is built by CalendarModule; it must come before
    // calendarPresenterProvider, which wraps it.
    this.provideUserInfoUsecaseProvider = ScopedProvider.create(CalendarModule_ProvideUserInfoUsecaseFactory.create(builder.calendarModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));

    this.calendarPresenterProvider = CalendarPresenter_Factory.create(provideUserInfoUsecaseProvider);

    // Example of a two-use-case activity: MakeTrainingPlanA1 gets a presenter over
    // TrainDetailInfoUseCase and a CalendarPresenter over CalendarUsecase.
    this.makeTrainingPlanA1MembersInjector = MakeTrainingPlanA1_MembersInjector.create(generateTrainingPlanPresenterProvider, calendarPresenterProvider);

    this.seeTrainingPlanPresenterProvider = SeeTrainingPlanPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // CalendarPresenter is shared by the injectors of MakeTrainingPlanA1, SeeTrainingPlanA and
    // MakeTrainPlanFinalStepA.
    this.seeTrainingPlanAMembersInjector = SeeTrainingPlanA_MembersInjector.create(seeTrainingPlanPresenterProvider, calendarPresenterProvider);

    this.searchPresenterProvider = SearchPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // Built after provideUserInfoUsecaseProvider, which, despite the similar name, carries the
    // calendar use case; the suffix 2 is the only distinction between the two fields.
    this.provideUserInfoUsecaseProvider2 = ScopedProvider.create(UserInfoModule_ProvideUserInfoUsecaseFactory.create(builder.userInfoModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));

    this.userPresenterProvider = UserPresenter_Factory.create(provideUserInfoUsecaseProvider2);

    // SearchA combines a presenter over the train-detail use case with UserPresenter over the
    // user-info use case.
    this.searchAMembersInjector = SearchA_MembersInjector.create(searchPresenterProvider, userPresenterProvider);

    this.planPresenterProvider = PlanPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.activityPlanMembersInjector = ActivityPlan_MembersInjector.create(planPresenterProvider);

    this.topicListPresenterProvider = TopicListPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.topiclistAMembersInjector = TopiclistA_MembersInjector.create(topicListPresenterProvider);

    this.detailTopicPresenterProvider = DetailTopicPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // Fourth cached use case, from VoteUpDownModule; only VoteUpDownPresenter consumes it.
    this.provideVoteUpDownUsecaseProvider = ScopedProvider.create(VoteUpDownModule_ProvideVoteUpDownUsecaseFactory.create(builder.voteUpDownModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));

    this.voteUpDownPresenterProvider = VoteUpDownPresenter_Factory.create(provideVoteUpDownUsecaseProvider);

    // DetailTopicA takes the most dependencies here: four presenters drawing on three distinct
    // cached use cases (train detail twice, user info and vote).
    this.detailTopicAMembersInjector = DetailTopicA_MembersInjector.create(detailTopicPresenterProvider, userPresenterProvider, voteUpDownPresenterProvider, sharePresenterProvider);

    this.sendDynamicPresenterProvider = SendDynamicPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.provideAuthInfoProvider = ScopedProvider.create(WeiboLoginModule_ProvideAuthInfoFactory.create(builder.weiboLoginModule, provideActivityContextProvider));

    // Takes five inputs, including AuthInfo; both come from the same WeiboLoginModule instance
    // held by the builder.
    this.provideWeiboLoginUsecaseProvider = ScopedProvider.create(WeiboLoginModule_ProvideWeiboLoginUsecaseFactory.create(builder.weiboLoginModule, dataRepositoryProvider, provideAuthInfoProvider, uiThreadProvider, executorThreadProvider));

    // WeiboPresenter mixes the Weibo login use case with the shared user-info use case, so login
    // and user lookups on one component hit the same UserInfoUsecase.
    this.weiboPresenterProvider = WeiboPresenter_Factory.create(provideWeiboLoginUsecaseProvider, provideUserInfoUsecaseProvider2);

    // SendDynamicA gets a presenter over the train-detail use case plus the Weibo presenter.
    this.sendDynamicAMembersInjector = SendDynamicA_MembersInjector.create(sendDynamicPresenterProvider, weiboPresenterProvider);

    this.stickSharePresenterProvider = StickSharePresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // Argument order follows the injector's create signature: the AuthInfo provider comes first,
    // then the presenter provider.
    this.stickShareAMembersInjector = StickShareA_MembersInjector.create(provideAuthInfoProvider, stickSharePresenterProvider);

    this.customPlanDetailPresenterProvider = CustomPlanDetailPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.customPlanDetailAMembersInjector = CustomPlanDetailA_MembersInjector.create(customPlanDetailPresenterProvider);

    this.makePlanHeartPresenterProvider = MakePlanHeartPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.makeTrainPlanHeartAMembersInjector = MakeTrainPlanHeartA_MembersInjector.create(makePlanHeartPresenterProvider);

    this.recentRunStatusPresenterProvider = RecentRunStatusPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.recentRunStatusAMembersInjector = RecentRunStatusA_MembersInjector.create(recentRunStatusPresenterProvider);

    this.makeTrainPlanFinalStepPresenterProvider = MakeTrainPlanFinalStepPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // MakeTrainPlanFinalStepA also takes the shared CalendarPresenter provider alongside its own
    // presenter.
    this.makeTrainPlanFinalStepAMembersInjector = MakeTrainPlanFinalStepA_MembersInjector.create(makeTrainPlanFinalStepPresenterProvider, calendarPresenterProvider);

    this.makeTrainingTargetPresenterProvider = MakeTrainingTargetPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    this.makeTrainingplanTargetAMembersInjector = MakeTrainingplanTargetA_MembersInjector.create(makeTrainingTargetPresenterProvider);

    this.bodyInfoPresenterProvider = BodyInfoPresenter_Factory.create(provideTrainDetailInfoUseCaseProvider);

    // Each of the single-presenter activities follows this same pattern: one factory over
    // TrainDetailInfoUseCase, wrapped in one injector.
    this.bodyInfoAMembersInjector = BodyInfoA_MembersInjector.create(bodyInfoPresenterProvider);

    // InviteFriendsA has no presenter of its own; it only receives SharePresenter, which wraps the
    // cached train-detail use case.
    this.inviteFriendsAMembersInjector = InviteFriendsA_MembersInjector.create(sharePresenterProvider);
  }

  @Override
  public Context context() {  
    // Returns the scoped Context, so repeated calls yield the same object from ActivityModule.
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(MakeOrCheckPlanA makeOrCheckPlanA) {  
    // Each inject overload delegates to the matching injector, which pulls from its providers at
    // call time; a component must be fully built, as it is through the Builder, before any inject
    // call.
    makeOrCheckPlanAMembersInjector.injectMembers(makeOrCheckPlanA);
  }

  @Override
  public void inject(MakeTrainingPlanA makeTrainingPlanA) {  
    makeTrainingPlanAMembersInjector.injectMembers(makeTrainingPlanA);
  }

  @Override
  public void inject(MakeTrainingPlanA1 makeTrainingPlanA1) {  
    makeTrainingPlanA1MembersInjector.injectMembers(makeTrainingPlanA1);
  }

  @Override
  public void inject(SeeTrainingPlanA seeTrainingPlanA) {  
    seeTrainingPlanAMembersInjector.injectMembers(seeTrainingPlanA);
  }

  @Override
  public void inject(SearchA searchA) {  
    searchAMembersInjector.injectMembers(searchA);
  }

  @Override
  public void inject(ActivityPlan activityPlan) {  
    activityPlanMembersInjector.injectMembers(activityPlan);
  }

  @Override
  public void inject(TopiclistA topiclistA) {  
    topiclistAMembersInjector.injectMembers(topiclistA);
  }

  @Override
  public void inject(DetailTopicA detailTopicA) {  
    detailTopicAMembersInjector.injectMembers(detailTopicA);
  }

  @Override
  public void inject(SendDynamicA sendDynamicA) {  
    sendDynamicAMembersInjector.injectMembers(sendDynamicA);
  }

  @Override
  public void inject(StickShareA stickShareA) {  
    stickShareAMembersInjector.injectMembers(stickShareA);
  }

  @Override
  public void inject(CustomPlanDetailA customPlanDetailA) {  
    customPlanDetailAMembersInjector.injectMembers(customPlanDetailA);
  }

  @Override
  public void inject(MakeTrainPlanHeartA makeTrainPlanHeartA) {  
    makeTrainPlanHeartAMembersInjector.injectMembers(makeTrainPlanHeartA);
  }

  @Override
  public void inject(RecentRunStatusA recentRunStatusA) {  
    recentRunStatusAMembersInjector.injectMembers(recentRunStatusA);
  }

  @Override
  public void inject(MakeTrainPlanFinalStepA makeTrainPlanFinalStepA) {  
    makeTrainPlanFinalStepAMembersInjector.injectMembers(makeTrainPlanFinalStepA);
  }

  @Override
  public void inject(MakeTrainingplanTargetA makeTrainingplanTargetA) {  
    makeTrainingplanTargetAMembersInjector.injectMembers(makeTrainingplanTargetA);
  }

  @Override
  public void inject(BodyInfoA bodyInfoA) {  
    bodyInfoAMembersInjector.injectMembers(bodyInfoA);
  }

  @Override
  public void inject(InviteFriendsA inviteFriendsA) {  
    inviteFriendsAMembersInjector.injectMembers(inviteFriendsA);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  /**
   * Collects the parent component and the modules; fields stay null until a setter is called or
   * build() fills a default.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;
    private UserInfoModule userInfoModule;
    private TrainDetailInfoModule trainDetailInfoModule;
    private WeiboLoginModule weiboLoginModule;
    private CalendarModule calendarModule;
    private VoteUpDownModule voteUpDownModule;

    private Builder() {  
    }

    /**
     * Checks run in a fixed order: ActivityModule first, then defaults for the optional modules,
     * then AppComponent. For example, with neither ActivityModule nor AppComponent set, the
     * exception names ActivityModule. Defaults are created only for modules left unset, so a
     * module passed in by the caller is kept.
     */
    public DetailTrainInfoComponent build() {  
      if (activityModule == null) {
        // ActivityModule has no default because it supplies the activity Context; without it the
        // build fails with IllegalStateException rather than producing a component with a null
        // context.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (trainDetailInfoModule == null) {
        this.trainDetailInfoModule = new TrainDetailInfoModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (voteUpDownModule == null) {
        this.voteUpDownModule = new VoteUpDownModule();
      }
      if (weiboLoginModule == null) {
        this.weiboLoginModule = new WeiboLoginModule();
      }
      if (appComponent == null) {
        // AppComponent is required because the repository and both schedulers are read from it
        // lazily on every get().
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailTrainInfoComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      // checkNotNull rejects null at the call, so a module field can be null only when its setter
      // was never called, and build() then handles it.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      // Optional: passing a custom UserInfoModule replaces the default that build() would
      // otherwise create.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder trainDetailInfoModule(TrainDetailInfoModule trainDetailInfoModule) {  
      this.trainDetailInfoModule = Preconditions.checkNotNull(trainDetailInfoModule);
      return this;
    }

    public Builder weiboLoginModule(WeiboLoginModule weiboLoginModule) {  
      this.weiboLoginModule = Preconditions.checkNotNull(weiboLoginModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {  
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder voteUpDownModule(VoteUpDownModule voteUpDownModule) {  
      this.voteUpDownModule = Preconditions.checkNotNull(voteUpDownModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Required setter; a null argument throws here rather than surfacing later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
