/*
 * Builds the object graph for the data-import, push-setting and run-statistics screens and injects
 * their presenters. The Builder needs an ActivityModule and an AppComponent. It fills in
 * DevicesModule and RunStatisticMoudle with new instances when they are not set. initialize()
 * wires the providers once, in dependency order. The repository and two schedulers are pulled from
 * the AppComponent on each request and feed two cached use cases from the modules and two uncached
 * ones built by their factories. DataImportA and SettingPushStatusActivity share the cached
 * DevicesUsecase through their presenters, while RunStatisticsA receives three presenters at once.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.DevicesUsecase;
import com.soltabex.iranshao.RunStatisticUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.UserInfoUsecase_Factory;
import com.soltabex.iranshao.activity.DataImportA;
import com.soltabex.iranshao.activity.DataImportA_MembersInjector;
import com.soltabex.iranshao.activity.RunStatisticsA;
import com.soltabex.iranshao.activity.RunStatisticsA_MembersInjector;
import com.soltabex.iranshao.activity.SettingPushStatusActivity;
import com.soltabex.iranshao.activity.SettingPushStatusActivity_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.DevicesModule;
import com.soltabex.iranshao.injector.modules.DevicesModule_ProvideDevicesUsecaseFactory;
import com.soltabex.iranshao.injector.modules.RunStatisticMoudle;
import com.soltabex.iranshao.injector.modules.RunStatisticMoudle_ProvideRunStatisticUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.DataImportPresenter;
import com.soltabex.iranshao.mvp.presenters.DataImportPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RunStatisticsPresenter;
import com.soltabex.iranshao.mvp.presenters.RunStatisticsPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SettingPushStatusPesenter;
import com.soltabex.iranshao.mvp.presenters.SettingPushStatusPesenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerDevicesComponent implements DevicesComponent {
  private MembersInjector<DataImportA> dataImportAMembersInjector;
  private Provider<Context> provideActivityContextProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<DevicesUsecase> provideDevicesUsecaseProvider;
  private Provider<DataImportPresenter> dataImportPresenterProvider;
  private Provider<SettingPushStatusPesenter> settingPushStatusPesenterProvider;
  private MembersInjector<SettingPushStatusActivity> settingPushStatusActivityMembersInjector;
  private Provider<RunStatisticUsecase> provideRunStatisticUsecaseProvider;
  private Provider<RunStatisticsPresenter> runStatisticsPresenterProvider;
  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;
  private Provider<SharePresenter> sharePresenterProvider;
  private Provider<UserInfoUsecase> userInfoUsecaseProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private MembersInjector<RunStatisticsA> runStatisticsAMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build() always passes itself here.
   */
  private DaggerDevicesComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create() captures the provider fields as they are at that moment, so dependencies must be
   * assigned first. The three AppComponent-backed providers come right after the context because
   * every use case below needs them.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first Context, so context() and activityContext() always return the
    // same one.
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Nothing is cached here: each get() calls the AppComponent again and throws a
    // NullPointerException with the message on a null result. The two scheduler providers repeat
    // this pattern.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {  
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {  
        return Preconditions.checkNotNull(
            appComponent.uiThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {  
        return Preconditions.checkNotNull(
            appComponent.executorThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider caches the first DevicesUsecase, so the data-import and push-status
    // presenters use one instance for each component.
    this.provideDevicesUsecaseProvider = ScopedProvider.create(DevicesModule_ProvideDevicesUsecaseFactory.create(builder.devicesModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.dataImportPresenterProvider = DataImportPresenter_Factory.create(provideDevicesUsecaseProvider);
    this.dataImportAMembersInjector = DataImportA_MembersInjector.create(dataImportPresenterProvider);
    this.settingPushStatusPesenterProvider = SettingPushStatusPesenter_Factory.create(provideDevicesUsecaseProvider);
    this.settingPushStatusActivityMembersInjector = SettingPushStatusActivity_MembersInjector.create(settingPushStatusPesenterProvider);
    // This use case is also cached once per component and is reached only through
    // RunStatisticsPresenter.
    this.provideRunStatisticUsecaseProvider = ScopedProvider.create(RunStatisticMoudle_ProvideRunStatisticUsecaseFactory.create(builder.runStatisticMoudle, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.runStatisticsPresenterProvider = RunStatisticsPresenter_Factory.create(provideRunStatisticUsecaseProvider);
    // This factory is unscoped and uses a noOp members injector, so no fields are injected after
    // construction and no instance is cached here. SharePresenter is its only consumer in this
    // graph.
    this.trainDetailInfoUseCaseProvider = TrainDetailInfoUseCase_Factory.create(MembersInjectors.<TrainDetailInfoUseCase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    this.sharePresenterProvider = SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);
    // UserInfoUsecase follows the same unscoped pattern and is consumed only by UserPresenter.
    this.userInfoUsecaseProvider = UserInfoUsecase_Factory.create(MembersInjectors.<UserInfoUsecase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    this.userPresenterProvider = UserPresenter_Factory.create(userInfoUsecaseProvider);
    // RunStatisticsA takes three presenters from three separate use-case chains: statistics, share
    // and user info.
    this.runStatisticsAMembersInjector = RunStatisticsA_MembersInjector.create(runStatisticsPresenterProvider, sharePresenterProvider, userPresenterProvider);
  }

  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  /**
   * The inject overloads only forward to the members injectors built in initialize(). A screen
   * that needs a different presenter must be changed there.
   */
  @Override
  public void inject(DataImportA activity) {  
    dataImportAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingPushStatusActivity activity) {  
    settingPushStatusActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RunStatisticsA activity) {  
    runStatisticsAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private DevicesModule devicesModule;
    private RunStatisticMoudle runStatisticMoudle;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The checks follow field order. A missing ActivityModule throws, an absent DevicesModule or
     * RunStatisticMoudle gets a no-argument instance, and then a missing AppComponent throws. For
     * example, builder().activityModule(m).build() creates both default modules and then fails
     * with the AppComponent name in the message.
     */
    public DevicesComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (devicesModule == null) {
        this.devicesModule = new DevicesModule();
      }
      if (runStatisticMoudle == null) {
        this.runStatisticMoudle = new RunStatisticMoudle();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevicesComponent(this);
    }

    /**
     * Each setter rejects null immediately with a NullPointerException and returns this so calls
     * can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder devicesModule(DevicesModule devicesModule) {  
      this.devicesModule = Preconditions.checkNotNull(devicesModule);
      return this;
    }

    public Builder runStatisticMoudle(RunStatisticMoudle runStatisticMoudle) {  
      this.runStatisticMoudle = Preconditions.checkNotNull(runStatisticMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
