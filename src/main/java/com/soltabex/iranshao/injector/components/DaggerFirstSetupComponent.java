/*
 * Builds the small object graph for SplashA. AppComponent supplies the repository and two Rx
 * schedulers, FirstSetupModule turns them into one scoped FirstSetupUsecase, and a presenter
 * factory wraps it for injection into SplashA. The Builder requires an ActivityModule and an
 * AppComponent and creates FirstSetupModule when it is not set.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.FirstSetupUsecase;
import com.soltabex.iranshao.activity.SplashA;
import com.soltabex.iranshao.activity.SplashA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.FirstSetupModule;
import com.soltabex.iranshao.injector.modules.FirstSetupModule_ProvideFirstSetupUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerFirstSetupComponent implements FirstSetupComponent {
  /**
   * ScopedProvider holds a single Context for this component; both context methods return it.
   */
  private Provider<Context> provideActivityContextProvider;
  /**
   * These bridge providers call AppComponent on every get, without caching.
   */
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  /**
   * Scoped, so every FirstSetupPresenter from this component shares one use case.
   */
  private Provider<FirstSetupUsecase> provideFirstSetupUsecaseProvider;
  private Provider<FirstSetupPresenter> firstSetupPresenterProvider;
  private MembersInjector<SplashA> splashAMembersInjector;

  private DaggerFirstSetupComponent(Builder builder) {  
    // Checked only with assertions enabled; build() is the sole caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are assigned before the lines that pass them on; reordering would give a factory a
   * null argument.
   */
  private void initialize(final Builder builder) {  

    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
        
    // appComponent is fixed when this Factory is created. A null repository from it raises an
    // exception with this message.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override public Repository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
        
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
        
    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.executorThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
        
    this.provideFirstSetupUsecaseProvider = ScopedProvider.create(FirstSetupModule_ProvideFirstSetupUsecaseFactory.create(builder.firstSetupModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    
    // Unscoped, so each inject builds a new presenter on top of the shared use case.
    this.firstSetupPresenterProvider = FirstSetupPresenter_Factory.create(provideFirstSetupUsecaseProvider);
    
    this.splashAMembersInjector = SplashA_MembersInjector.create(firstSetupPresenterProvider);
  }

  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SplashA splashA) {  
    // Fills SplashA's presenter field from firstSetupPresenterProvider.
    splashAMembersInjector.injectMembers(splashA);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;
    private FirstSetupModule firstSetupModule;
  
    private Builder() {  
    }
  
    public FirstSetupComponent build() {  
      // ActivityModule is checked before appComponent, so if both are missing, the exception names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (firstSetupModule == null) {
        this.firstSetupModule = new FirstSetupModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component captures the modules during construction; editing the builder afterwards has
      // no effect on it.
      return new DaggerFirstSetupComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder firstSetupModule(FirstSetupModule firstSetupModule) {  
      // Null is rejected here rather than replaced by the default, which build() creates only when
      // this setter was never called.
      this.firstSetupModule = Preconditions.checkNotNull(firstSetupModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
