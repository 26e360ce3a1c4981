/*
 * Builds the object graph for three run-record screens, NewRunrecordA, RunrecordShowA and
 * ShowRunRecordA, from an ActivityModule, a NewRunModule, a UserInfoModule and an AppComponent
 * supplied through Builder. initialize wires providers in dependency order. It pulls the
 * repository and the two schedulers from AppComponent on each request, builds use cases on them,
 * builds presenters on the use cases and builds members injectors on the presenters. The activity
 * Context, NewRunUsecase and UserInfoUsecase are cached per component instance, so every presenter
 * one component creates shares them. Presenters and the other use cases are created anew on each
 * request.
 */
package com.soltabex.iranshao.injector.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.soltabex.iranshao.NewFeatureUsecase;
import com.soltabex.iranshao.NewFeatureUsecase_Factory;
import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.RunSettingUsecase_Factory;
import com.soltabex.iranshao.RunningUsecase;
import com.soltabex.iranshao.RunningUsecase_Factory;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.activity.NewRunrecordA;
import com.soltabex.iranshao.activity.NewRunrecordA_MembersInjector;
import com.soltabex.iranshao.activity.RunrecordShowA;
import com.soltabex.iranshao.activity.RunrecordShowA_MembersInjector;
import com.soltabex.iranshao.activity.ShowRunRecordA;
import com.soltabex.iranshao.activity.ShowRunRecordA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.NewRunModule_ProvideNewRunUsecaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.NewRunPresenter;
import com.soltabex.iranshao.mvp.presenters.NewRunPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter;
import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.ShowRunRecordPresenter;
import com.soltabex.iranshao.mvp.presenters.ShowRunRecordPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Scoped instances live as long as this component object does, so two components built separately
 * hold separate Context, NewRunUsecase and UserInfoUsecase instances.
 */
public final class DaggerNewRunComponent implements NewRunComponent {
  /**
   * Wrapped in ScopedProvider, so the first get() calls the ActivityModule and later calls return
   * that same Context; context() and activityContext() both read it.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Not cached here: each get() asks AppComponent again, so whether the Repository is shared
   * depends on AppComponent.
   */
  private Provider<Repository> dataRepositoryProvider;

  /**
   * Like executorThreadProvider below, this delegates to AppComponent on each get(); every use
   * case factory receives the repository, ui and executor providers in that order.
   */
  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * Scoped: one NewRunUsecase per component, shared by the NewRun, RunRecordShow, ShowRunRecord
   * and Running presenters.
   */
  private Provider<NewRunUsecase> provideNewRunUsecaseProvider;

  /**
   * Scoped: one UserInfoUsecase per component, shared by NewRunPresenter and UserPresenter.
   */
  private Provider<UserInfoUsecase> provideUserInfoUsecaseProvider;

  /**
   * Unscoped: each get(), and so each injection of NewRunrecordA, builds a fresh NewRunPresenter
   * around the two shared use cases.
   */
  private Provider<NewRunPresenter> newRunPresenterProvider;

  private MembersInjector<NewRunrecordA> newRunrecordAMembersInjector;

  private Provider<RunRecordShowPresenter> runRecordShowPresenterProvider;

  private MembersInjector<RunrecordShowA> runrecordShowAMembersInjector;

  private Provider<ShowRunRecordPresenter> showRunRecordPresenterProvider;

  /**
   * Unscoped, like the two use case fields after it, so each RunningPresenter gets its own
   * RunningUsecase, RunSettingUsecase and NewFeatureUsecase.
   */
  private Provider<RunningUsecase> runningUsecaseProvider;

  private Provider<RunSettingUsecase> runSettingUsecaseProvider;

  private Provider<NewFeatureUsecase> newFeatureUsecaseProvider;

  private Provider<RunningPresenter> runningPresenterProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<ShowRunRecordA> showRunRecordAMembersInjector;

  /**
   * Private and reached only from Builder.build(), which passes itself, so the assert holds; it is
   * checked only when assertions are enabled.
   */
  private DaggerNewRunComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider fields it depends on at creation
   * time, so a field read before it is assigned would be passed as null. For example
   * provideNewRunUsecaseProvider must follow the three AppComponent providers, and
   * runningPresenterProvider must follow the four use case providers.
   */
  private void initialize(final Builder builder) {    
    this.provideActivityContextProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Adapts an AppComponent method into a Provider; the component is copied into the anonymous
    // class's own field when initialize runs.
    this.dataRepositoryProvider =
        new Factory<Repository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            // A null Repository from AppComponent throws NullPointerException here with this
            // message instead of reaching a use case.
            return checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return checkNotNull(
                appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return checkNotNull(
                appComponent.executorThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider caches the module's result on the first get(), so NewRunModule's provide
    // method runs at most once per component.
    this.provideNewRunUsecaseProvider =
        ScopedProvider.create(
            NewRunModule_ProvideNewRunUsecaseFactory.create(
                builder.newRunModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.provideUserInfoUsecaseProvider =
        ScopedProvider.create(
            UserInfoModule_ProvideUserInfoUsecaseFactory.create(
                builder.userInfoModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.newRunPresenterProvider =
        NewRunPresenter_Factory.create(provideNewRunUsecaseProvider, provideUserInfoUsecaseProvider);

    this.newRunrecordAMembersInjector =
        NewRunrecordA_MembersInjector.create(newRunPresenterProvider);

    this.runRecordShowPresenterProvider =
        RunRecordShowPresenter_Factory.create(provideNewRunUsecaseProvider);

    this.runrecordShowAMembersInjector =
        RunrecordShowA_MembersInjector.create(runRecordShowPresenterProvider);

    this.showRunRecordPresenterProvider =
        ShowRunRecordPresenter_Factory.create(provideNewRunUsecaseProvider);

    // noOp means nothing is injected into RunningUsecase's fields after construction; only its
    // constructor receives the repository and schedulers.
    this.runningUsecaseProvider =
        RunningUsecase_Factory.create(
            MembersInjectors.noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    this.runSettingUsecaseProvider =
        RunSettingUsecase_Factory.create(
            MembersInjectors.noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    this.newFeatureUsecaseProvider =
        NewFeatureUsecase_Factory.create(
            MembersInjectors.noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    // RunningPresenter also receives the cached activity Context, so every RunningPresenter from
    // this component sees the same Context object.
    this.runningPresenterProvider =
        RunningPresenter_Factory.create(
            provideActivityContextProvider,
            provideNewRunUsecaseProvider,
            runningUsecaseProvider,
            runSettingUsecaseProvider,
            newFeatureUsecaseProvider);

    this.userPresenterProvider =
        UserPresenter_Factory.create(provideUserInfoUsecaseProvider);

    // ShowRunRecordA is filled from three unscoped presenter providers, so each inject call
    // creates three new presenters while the scoped use cases inside them stay shared.
    this.showRunRecordAMembersInjector =
        ShowRunRecordA_MembersInjector.create(
            showRunRecordPresenterProvider, runningPresenterProvider, userPresenterProvider);
  }

  
  /**
   * Uses the same scoped provider as activityContext(), so both methods return one identical
   * Context.
   */
  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }


  /**
   * Only fills the activity's injected members with a newly built NewRunPresenter; it does not
   * create the activity.
   */
  @Override
  public void inject(NewRunrecordA activity) {
    newRunrecordAMembersInjector.injectMembers(activity);
  }


  @Override
  public void inject(RunrecordShowA activity) {
    runrecordShowAMembersInjector.injectMembers(activity);
  }


  @Override
  public void inject(ShowRunRecordA activity) {
    showRunRecordAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private UserInfoModule userInfoModule;
    private NewRunModule newRunModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule and appComponent are required and throw IllegalStateException if unset, while
     * NewRunModule and UserInfoModule fall back to new default instances. The checks run in source
     * order, so a missing AppComponent is reported only after the default modules have been stored
     * on this builder.
     */
    public NewRunComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (newRunModule == null) {
        this.newRunModule = new NewRunModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewRunComponent(this);
    }
  
    /**
     * Each setter rejects null through checkNotNull and returns this for chaining; a later call
     * overwrites an earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }
    
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = checkNotNull(userInfoModule);
      return this;
    }
    
    public Builder newRunModule(NewRunModule newRunModule) {
      this.newRunModule = checkNotNull(newRunModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
