/*
 * Wires the running screen and the GPS run-record screen, injecting RunningA and RunrecordGPSShowA
 * from one shared graph. Builder collects an activity module, the parent AppComponent and six
 * use-case modules; build() rejects a missing activity module or AppComponent and defaults the
 * rest. initialize creates the repository and scheduler lookups first, then the scoped use cases
 * built from them, then the presenters and finally the two members injectors. Use cases and the
 * activity context are cached once per component instance. As a result, both activities injected
 * by the same component see the same use-case objects. The repository and schedulers are read from
 * the AppComponent on every request.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.ExitAppUsecase;
import com.soltabex.iranshao.NewFeatureUsecase;
import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.RunningUsecase;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.activity.RunningA;
import com.soltabex.iranshao.activity.RunningA_MembersInjector;
import com.soltabex.iranshao.activity.RunrecordGPSShowA;
import com.soltabex.iranshao.activity.RunrecordGPSShowA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.ExitAppModule;
import com.soltabex.iranshao.injector.modules.ExitAppModule_ProvideExitAppUsecaseFactory;
import com.soltabex.iranshao.injector.modules.NewFeatureModule;
import com.soltabex.iranshao.injector.modules.NewFeatureModule_ProvideVCodeUsecaseFactory;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.NewRunModule_ProvideNewRunUsecaseFactory;
import com.soltabex.iranshao.injector.modules.RunSettingModule;
import com.soltabex.iranshao.injector.modules.RunSettingModule_ProvideRunSettingUsecaseFactory;
import com.soltabex.iranshao.injector.modules.RunningModule;
import com.soltabex.iranshao.injector.modules.RunningModule_ProvideRunningUsecaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.WebViewModule;
import com.soltabex.iranshao.mvp.presenters.ExitAppPresenter;
import com.soltabex.iranshao.mvp.presenters.ExitAppPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter;
import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerRunningComponent implements RunningComponent {
  /**
   * Unscoped adapters over the AppComponent; every use-case factory below receives these same
   * three providers.
   */
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  /**
   * Each use-case provider is wrapped in ScopedProvider, so one instance per component is shared
   * by every presenter that depends on it.
   */
  private Provider<UserInfoUsecase> provideUserInfoUsecaseProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private Provider<NewRunUsecase> provideNewRunUsecaseProvider;
  private Provider<RunningUsecase> provideRunningUsecaseProvider;
  private Provider<RunSettingUsecase> provideRunSettingUsecaseProvider;
  private Provider<NewFeatureUsecase> provideVCodeUsecaseProvider;
  private Provider<Context> provideActivityContextProvider;
  private Provider<RunningPresenter> runningPresenterProvider;
  private Provider<ExitAppUsecase> provideExitAppUsecaseProvider;
  private Provider<ExitAppPresenter> exitAppPresenterProvider;
  /**
   * Injectors are built last because they consume presenter providers that must already be
   * assigned.
   */
  private MembersInjector<RunningA> runningAMembersInjector;
  private Provider<RunRecordShowPresenter> runRecordShowPresenterProvider;
  private MembersInjector<RunrecordGPSShowA> runrecordGPSShowAMembersInjector;

  private DaggerRunningComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is load-bearing because each create call copies the provider fields it is given. A
   * provider referenced before its assignment would be stored as null and fail only on first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because RunningPresenter takes the activity Context; the scoped wrapper makes
    // every caller receive the same Context object.
    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // No caching: each get() calls appComponent.dataRepository() again and throws
    // NullPointerException with this message if the parent returns null.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.executorThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The first get() builds the UserInfoUsecase from the module and later calls reuse it, so
    // UserPresenter instances for both activities share it.
    this.provideUserInfoUsecaseProvider =
        ScopedProvider.create(UserInfoModule_ProvideUserInfoUsecaseFactory.create(builder.userInfoModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    this.userPresenterProvider =
        UserPresenter_Factory.create(provideUserInfoUsecaseProvider);

    // This single NewRunUsecase instance is shared by RunningPresenter and RunRecordShowPresenter,
    // since both factories below take this same scoped provider.
    this.provideNewRunUsecaseProvider =
        ScopedProvider.create(NewRunModule_ProvideNewRunUsecaseFactory.create(builder.newRunModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    this.provideRunningUsecaseProvider =
        ScopedProvider.create(RunningModule_ProvideRunningUsecaseFactory.create(builder.runningModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    this.provideRunSettingUsecaseProvider =
        ScopedProvider.create(RunSettingModule_ProvideRunSettingUsecaseFactory.create(builder.runSettingModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    // Supplies NewFeatureUsecase through the module method named for a verification code; the
    // field name follows that method.
    this.provideVCodeUsecaseProvider =
        ScopedProvider.create(NewFeatureModule_ProvideVCodeUsecaseFactory.create(builder.newFeatureModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    // RunningPresenter needs the context plus four scoped use cases, all assigned above. The
    // presenter itself is not wrapped in ScopedProvider, so this component does not cache it.
    this.runningPresenterProvider =
        RunningPresenter_Factory.create(provideActivityContextProvider, 
            provideNewRunUsecaseProvider, 
            provideRunningUsecaseProvider, 
            provideRunSettingUsecaseProvider, 
            provideVCodeUsecaseProvider);

    this.provideExitAppUsecaseProvider =
        ScopedProvider.create(ExitAppModule_ProvideExitAppUsecaseFactory.create(builder.exitAppModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    this.exitAppPresenterProvider =
        ExitAppPresenter_Factory.create(provideExitAppUsecaseProvider);

    // RunningA receives user, running and exit-app presenters. Argument order must match
    // RunningA_MembersInjector.create, whose parameters share no type.
    this.runningAMembersInjector =
        RunningA_MembersInjector.create(userPresenterProvider, runningPresenterProvider, exitAppPresenterProvider);

    this.runRecordShowPresenterProvider =
        RunRecordShowPresenter_Factory.create(provideNewRunUsecaseProvider);

    // RunrecordGPSShowA reuses the running and user presenter providers, adding
    // RunRecordShowPresenter; the argument order here differs from the RunningA injector.
    this.runrecordGPSShowAMembersInjector =
        RunrecordGPSShowA_MembersInjector.create(runningPresenterProvider, userPresenterProvider, runRecordShowPresenterProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(RunningA activity) {
    runningAMembersInjector.injectMembers(activity);
  }

  /**
   * Overloaded by parameter type, so the compile-time type of the argument picks which members
   * injector runs.
   */
  @Override
  public void inject(RunrecordGPSShowA activity) {
    runrecordGPSShowAMembersInjector.injectMembers(activity);
  }

  /**
   * Reads the same scoped provider as context(), so both return one Context instance.
   */
  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private UserInfoModule userInfoModule;
    private NewRunModule newRunModule;
    private RunningModule runningModule;
    private RunSettingModule runSettingModule;
    private NewFeatureModule newFeatureModule;
    private ExitAppModule exitAppModule;
    private AppComponent appComponent;
    
    private Builder() {}
    
    /**
     * activityModule and appComponent must be set or IllegalStateException names the missing
     * class. The other five modules fall back to no-argument instances, so callers set them only
     * to substitute a different module object.
     */
    public RunningComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (newRunModule == null) {
        this.newRunModule = new NewRunModule();
      }
      if (runningModule == null) {
        this.runningModule = new RunningModule();
      }
      if (runSettingModule == null) {
        this.runSettingModule = new RunSettingModule();
      }
      if (newFeatureModule == null) {
        this.newFeatureModule = new NewFeatureModule();
      }
      if (exitAppModule == null) {
        this.exitAppModule = new ExitAppModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRunningComponent(this);
    }
    
    /**
     * Every setter throws NullPointerException on null immediately, leaving build() to handle only
     * modules that were never set.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }
    
    /**
     * Only validates the argument; the module is not stored, so calling this has no effect on the
     * built graph.
     */
    @Deprecated
    public Builder webViewModule(WebViewModule webViewModule) {
      Preconditions.checkNotNull(webViewModule);
      return this;
    }
    
    public Builder exitAppModule(ExitAppModule exitAppModule) {
      this.exitAppModule = Preconditions.checkNotNull(exitAppModule);
      return this;
    }
    
    public Builder newRunModule(NewRunModule newRunModule) {
      this.newRunModule = Preconditions.checkNotNull(newRunModule);
      return this;
    }
    
    public Builder runningModule(RunningModule runningModule) {
      this.runningModule = Preconditions.checkNotNull(runningModule);
      return this;
    }
    
    public Builder runSettingModule(RunSettingModule runSettingModule) {
      this.runSettingModule = Preconditions.checkNotNull(runSettingModule);
      return this;
    }
    
    public Builder newFeatureModule(NewFeatureModule newFeatureModule) {
      this.newFeatureModule = Preconditions.checkNotNull(newFeatureModule);
      return this;
    }
    
    /**
     * Required: every repository and scheduler lookup in initialize goes through this component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
