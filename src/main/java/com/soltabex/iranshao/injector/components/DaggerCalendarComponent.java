/*
 * Builds the object graph for MainActivity and TrainingA, wiring use cases and presenters from a
 * parent AppComponent and four feature modules. initialize() first wraps the AppComponent's
 * repository and two schedulers in providers. Each use case is built from those three providers,
 * and the presenters are built from the use cases. Two members injectors then receive the
 * presenter providers, and the inject() overloads apply them. Four use-case providers are scoped,
 * so one instance each is shared by every presenter and both activities within a component. The
 * other three are rebuilt by their factories without caching here.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.ActionSetUsecase;
import com.soltabex.iranshao.CalendarUsecase;
import com.soltabex.iranshao.FirstSetupUsecase;
import com.soltabex.iranshao.FirstSetupUsecase_Factory;
import com.soltabex.iranshao.HomeUsecase;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.MainActivity_MembersInjector;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.VoteUpDownUsecase_Factory;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.activity.TrainingA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActionSetModule;
import com.soltabex.iranshao.injector.modules.ActionSetModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.CalendarModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.HomeModule;
import com.soltabex.iranshao.injector.modules.HomeModule_ProvideHomeModuleFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.ActionSetPresenter;
import com.soltabex.iranshao.mvp.presenters.ActionSetPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.FeedsPresenter;
import com.soltabex.iranshao.mvp.presenters.FeedsPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.HomePresenter;
import com.soltabex.iranshao.mvp.presenters.HomePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.MeInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.MeInfoPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerCalendarComponent implements CalendarComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<Repository> dataRepositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<CalendarUsecase> calendarUsecaseProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  /**
   * Scoped and shared by five presenter providers: user, version, me-info, race-info and feeds.
   * All of them therefore see the same UserInfoUsecase within one component.
   */
  private Provider<UserInfoUsecase> userInfoUsecaseProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private Provider<VersionPresenter> versionPresenterProvider;

  private Provider<MeInfoPresenter> meInfoPresenterProvider;

  private Provider<RaceInfoPresenter> raceInfoPresenterProvider;

  private Provider<FeedsPresenter> feedsPresenterProvider;

  private Provider<ActionSetUsecase> actionSetUsecaseProvider;

  private Provider<ActionSetPresenter> actionSetPresenterProvider;

  private Provider<VoteUpDownUsecase> voteUpDownUsecaseProvider;

  private Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;

  private Provider<FirstSetupUsecase> firstSetupUsecaseProvider;

  private Provider<FirstSetupPresenter> firstSetupPresenterProvider;

  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;

  private Provider<SharePresenter> sharePresenterProvider;

  private Provider<TopicListPresenter> topicListPresenterProvider;

  private Provider<HomeUsecase> provideHomeModuleProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Holds twelve presenter providers. TrainingA's injector reuses four of the same provider
   * objects, so scoped use cases behind them are shared between the two activities.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<TrainingA> trainingAMembersInjector;

  private DaggerCalendarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each create() call receives the current value of earlier provider
   * fields. Placing a line before the provider it uses would pass null into the factory.
   */
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Delegates to the AppComponent on every get() with no caching. A null from the AppComponent
    // becomes a NullPointerException with the message below.
    this.dataRepositoryProvider =
        new Factory<Repository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.uiThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.executorThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The CalendarModule comes from the Builder, which puts in a default instance if none was set.
    // ScopedProvider keeps one CalendarUsecase per component.
    this.calendarUsecaseProvider =
        ScopedProvider.create(
            CalendarModule_ProvideUserInfoUsecaseFactory.create(
                builder.calendarModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.calendarPresenterProvider = CalendarPresenter_Factory.create(calendarUsecaseProvider);

    this.userInfoUsecaseProvider =
        ScopedProvider.create(
            UserInfoModule_ProvideUserInfoUsecaseFactory.create(
                builder.userInfoModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // The next five presenters all draw on userInfoUsecaseProvider, so they share one scoped use
    // case. None of the presenter providers is itself wrapped in ScopedProvider.
    this.userPresenterProvider = UserPresenter_Factory.create(userInfoUsecaseProvider);

    this.versionPresenterProvider = VersionPresenter_Factory.create(userInfoUsecaseProvider);

    this.meInfoPresenterProvider = MeInfoPresenter_Factory.create(userInfoUsecaseProvider);

    this.raceInfoPresenterProvider = RaceInfoPresenter_Factory.create(userInfoUsecaseProvider);

    this.feedsPresenterProvider = FeedsPresenter_Factory.create(userInfoUsecaseProvider);

    // Scoped like the calendar and user-info use cases. Its single instance reaches both
    // activities through actionSetPresenterProvider.
    this.actionSetUsecaseProvider =
        ScopedProvider.create(
            ActionSetModule_ProvideUserInfoUsecaseFactory.create(
                builder.actionSetModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.actionSetPresenterProvider = ActionSetPresenter_Factory.create(actionSetUsecaseProvider);

    // Built directly from its factory with a no-op members injector, and not wrapped in
    // ScopedProvider. No single instance is kept for this use case at this level.
    this.voteUpDownUsecaseProvider =
        VoteUpDownUsecase_Factory.create(
            MembersInjectors.<VoteUpDownUsecase>noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    this.voteUpDownPresenterProvider = VoteUpDownPresenter_Factory.create(voteUpDownUsecaseProvider);

    // Same pattern as the vote use case: a no-op members injector, the shared repository and
    // schedulers, and no scoping here.
    this.firstSetupUsecaseProvider =
        FirstSetupUsecase_Factory.create(
            MembersInjectors.<FirstSetupUsecase>noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    this.firstSetupPresenterProvider = FirstSetupPresenter_Factory.create(firstSetupUsecaseProvider);

    // Unscoped. It is passed to both SharePresenter and TopicListPresenter below, but sharing the
    // provider object does not by itself mean sharing one use case instance.
    this.trainDetailInfoUseCaseProvider =
        TrainDetailInfoUseCase_Factory.create(
            MembersInjectors.<TrainDetailInfoUseCase>noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    this.sharePresenterProvider = SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);

    this.topicListPresenterProvider =
        TopicListPresenter_Factory.create(trainDetailInfoUseCaseProvider);

    // Despite its name, this field provides a HomeUsecase. It is scoped, so HomePresenter always
    // receives the same instance within one component.
    this.provideHomeModuleProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomeModuleFactory.create(
                builder.homeModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.homePresenterProvider = HomePresenter_Factory.create(provideHomeModuleProvider);

    // Providers are matched by position to the create() parameters, so this order must match what
    // MainActivity_MembersInjector expects. Swapping two providers of different presenter types
    // would break the build.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            calendarPresenterProvider,
            userPresenterProvider,
            versionPresenterProvider,
            meInfoPresenterProvider,
            raceInfoPresenterProvider,
            feedsPresenterProvider,
            actionSetPresenterProvider,
            voteUpDownPresenterProvider,
            firstSetupPresenterProvider,
            sharePresenterProvider,
            topicListPresenterProvider,
            homePresenterProvider);

    // Only calendar, action-set, race-info and user presenters reach TrainingA. They come from the
    // same provider fields used for MainActivity.
    this.trainingAMembersInjector =
        TrainingA_MembersInjector.create(
            calendarPresenterProvider,
            actionSetPresenterProvider,
            raceInfoPresenterProvider,
            userPresenterProvider);
  }

  @Override
  public Context context() {
    // Returns the scoped Context, so it is the same object as activityContext() returns.
    return provideActivityContextProvider.get();
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    // Both overloads only hand the activity to a prepared injector. Calling one again on the same
    // activity sets its fields again from the providers.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrainingA activity) {
    trainingAMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CalendarModule calendarModule;

    private UserInfoModule userInfoModule;

    private ActionSetModule actionSetModule;

    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required and cause IllegalStateException when missing.
     * The four feature modules fall back to new instances made with their no-argument
     * constructors, so any of them may be left unset.
     */
    public CalendarComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (actionSetModule == null) {
        this.actionSetModule = new ActionSetModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalendarComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Every setter rejects null at once through checkNotNull, so build() only needs to test for
     * modules that were never set.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder actionSetModule(ActionSetModule actionSetModule) {
      this.actionSetModule = Preconditions.checkNotNull(actionSetModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
