/*
 * Supplies RunSettingA with a RunSettingVM whose RunSettingUsecase comes from a run-setting module
 * fed by the parent AppComponent's repository and schedulers. Builder gathers the modules and
 * build() validates them. The constructor then wires all providers once through initialize. The
 * activity context and the use case are cached per component instance by ScopedProvider, while the
 * repository and schedulers are fetched from the AppComponent on every request.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.activity.RunSettingA;
import com.soltabex.iranshao.activity.RunSettingA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.RunSettingModule;
import com.soltabex.iranshao.injector.modules.RunSettingModule_ProvideRunSettingUsecaseFactory;
import com.soltabex.iranshao.mvp.viewmodels.RunSettingVM;
import com.soltabex.iranshao.mvp.viewmodels.RunSettingVM_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerRunSettingComponent implements RunSettingComponent {
  private MembersInjector<RunSettingA> runSettingAMembersInjector;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<Context> provideActivityContextProvider;
  private Provider<RunSettingUsecase> provideRunSettingUsecaseProvider;
  private Provider<RunSettingVM> runSettingVMProvider;

  /**
   * Reachable only through Builder.build, so the activity module and AppComponent are never null
   * when initialize runs.
   */
  private DaggerRunSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order; each factory captures the current field value, so
   * moving a line above its inputs would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each get() calls appComponent.uiThread() anew and throws NullPointerException if the parent
    // returns null; the scheduler is not cached here.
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

    // The first get() builds the use case and later calls reuse it, so every RunSettingVM from
    // this component shares one RunSettingUsecase.
    this.provideRunSettingUsecaseProvider =
        ScopedProvider.create(RunSettingModule_ProvideRunSettingUsecaseFactory.create(builder.runSettingModule, 
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    // Unscoped here; whether each injection gets a new view model depends on RunSettingVM_Factory.
    this.runSettingVMProvider =
        RunSettingVM_Factory.create(provideRunSettingUsecaseProvider);

    this.runSettingAMembersInjector =
        RunSettingA_MembersInjector.create(runSettingVMProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(RunSettingA activity) {
    runSettingAMembersInjector.injectMembers(activity);
  }

  /**
   * Returns the same cached Context as context(), since both read one scoped provider.
   */
  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private RunSettingModule runSettingModule;
    private AppComponent appComponent;
    
    private Builder() {}
    
    /**
     * A missing ActivityModule or AppComponent throws IllegalStateException. A missing
     * RunSettingModule is silently replaced with a default instance.
     */
    public RunSettingComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (runSettingModule == null) {
        this.runSettingModule = new RunSettingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRunSettingComponent(this);
    }
    
    /**
     * Null is refused immediately via NullPointerException rather than deferred to build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder runSettingModule(RunSettingModule runSettingModule) {
      this.runSettingModule = Preconditions.checkNotNull(runSettingModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
