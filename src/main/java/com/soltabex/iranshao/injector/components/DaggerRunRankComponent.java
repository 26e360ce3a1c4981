/*
 * Supplies RunCalculatorA with a RunRankPresenter and a SharePresenter, built from an activity
 * module, a run-rank module and a parent AppComponent. Builder collects those three, and build()
 * checks them or fills in defaults. The constructor then runs initialize once, wiring every
 * provider before any public method can be called. The repository and both schedulers are fetched
 * again from the AppComponent on each request, while the activity context and the RunRankUsecase
 * are cached by ScopedProvider for the life of this component instance. inject then pulls values
 * from those providers into the activity's fields.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.RunRankUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.activity.RunCalculatorA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.RunRankModule;
import com.soltabex.iranshao.injector.modules.RunRankModule_ProvideRunRankUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.RunRankPresenter;
import com.soltabex.iranshao.mvp.presenters.RunRankPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerRunRankComponent implements RunRankComponent {
  private MembersInjector<RunCalculatorA> runCalculatorAMembersInjector;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<Context> provideActivityContextProvider;
  private Provider<RunRankUsecase> provideRunRankUsecaseProvider;
  private Provider<RunRankPresenter> runRankPresenterProvider;
  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;
  private Provider<SharePresenter> sharePresenterProvider;

  /**
   * Private, so instances only come from Builder.build, which guarantees the required modules are
   * present before initialize reads them.
   */
  private DaggerRunRankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is passed by value into the factories created
   * after it. Creating a dependent before its inputs would capture null, and the failure would
   * only show when get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Adapts the parent component's method into a Provider without caching, so every get() calls
    // appComponent.dataRepository() again. A null result throws NullPointerException carrying the
    // message below.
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

    // ScopedProvider makes the first get() build the use case from the module, and later calls
    // return that same instance. Every RunRankPresenter this component creates therefore shares
    // one RunRankUsecase.
    this.provideRunRankUsecaseProvider =
        ScopedProvider.create(RunRankModule_ProvideRunRankUsecaseFactory.create(builder.runRankModule,
                this.dataRepositoryProvider, 
                this.uiThreadProvider, 
                this.executorThreadProvider));

    // Not wrapped in ScopedProvider, so this component does not cache presenters; any reuse is up
    // to RunRankPresenter_Factory.
    this.runRankPresenterProvider =
        RunRankPresenter_Factory.create(provideRunRankUsecaseProvider);

    // The noOp members injector means no field injection is done on the use case. It receives only
    // the repository and the two schedulers, which are themselves unscoped lookups into the
    // AppComponent.
    this.trainDetailInfoUseCaseProvider =
        TrainDetailInfoUseCase_Factory.create(MembersInjectors.<TrainDetailInfoUseCase>noOp(), 
            this.dataRepositoryProvider, 
            this.uiThreadProvider, 
            this.executorThreadProvider);

    this.sharePresenterProvider =
        SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);

    this.runCalculatorAMembersInjector =
        RunCalculatorA_MembersInjector.create(runRankPresenterProvider, sharePresenterProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(RunCalculatorA activity) {
    runCalculatorAMembersInjector.injectMembers(activity);
  }

  /**
   * Reads the same scoped provider as context(), so both methods return the same Context object.
   */
  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private RunRankModule runRankModule;
    private AppComponent appComponent;
    
    private Builder() {}
    
    /**
     * Only activityModule and appComponent are mandatory, and a missing one throws
     * IllegalStateException naming its class. A missing RunRankModule is replaced by a no-argument
     * instance.
     */
    public RunRankComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (runRankModule == null) {
        this.runRankModule = new RunRankModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRunRankComponent(this);
    }
    
    /**
     * Setters reject null with NullPointerException at the call itself, so an unset field can only
     * mean the setter was never called, which build() then catches or defaults.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder runRankModule(RunRankModule runRankModule) {
      this.runRankModule = Preconditions.checkNotNull(runRankModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
