/*
 * Wires the sign-up info screen. initialize turns an ActivityModule, a SignUpModule and a parent
 * AppComponent into a chain of providers that ends in the member injector used by
 * inject(SignUpInfoA). The AppComponent's repository and UI and executor schedulers feed a
 * SignUpUsecase cached for this component, and each new SignUpPresenter receives that use case.
 * builder() and build() are the only way to obtain an instance, and both required parts must be
 * set first.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.SignUpUsecase;
import com.soltabex.iranshao.activity.SignUpInfoA;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.SignUpModule;
import com.soltabex.iranshao.injector.modules.SignUpModule_ProvideSignUpUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.SignUpPresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSignUpComponent implements SignUpComponent {
  /**
   * Cached on first use, so context() and activityContext() return one Context per component.
   */
  private Provider<Context> provideActivityContextProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<SignUpUsecase> provideSignUpUsecaseProvider;
  private Provider<SignUpPresenter> signUpPresenterProvider;
  private MembersInjector<SignUpInfoA> signUpInfoAMembersInjector;

  private DaggerSignUpComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory holds the provider objects handed to it. A
   * provider created before its inputs would keep a null reference.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Reads the repository from the AppComponent on every get. A null result throws
    // NullPointerException with the message below.
    this.dataRepositoryProvider = new Factory<Repository>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override public Repository get() {  
        return Preconditions.checkNotNull(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uiThreadProvider = new Factory<Scheduler>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override public Scheduler get() {  
        return Preconditions.checkNotNull(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.executorThreadProvider = new Factory<Scheduler>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override public Scheduler get() {  
        return Preconditions.checkNotNull(appComponent.executorThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Scoped: the use case is built on the first presenter request and reused afterwards within
    // this component.
    this.provideSignUpUsecaseProvider = ScopedProvider.create(SignUpModule_ProvideSignUpUsecaseFactory.create(builder.signUpModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    // Unscoped, so each injection of a SignUpInfoA creates its own presenter around the shared use
    // case.
    this.signUpPresenterProvider = com.soltabex.iranshao.mvp.presenters.SignUpPresenter_Factory.create(provideSignUpUsecaseProvider);
    this.signUpInfoAMembersInjector = com.soltabex.iranshao.activity.SignUpInfoA_MembersInjector.create(signUpPresenterProvider);
  }

  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SignUpInfoA activity) {  
    signUpInfoAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SignUpModule signUpModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * A missing ActivityModule or AppComponent throws IllegalStateException. A missing
     * SignUpModule is replaced with a new default one.
     */
    public SignUpComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (signUpModule == null) {
        this.signUpModule = new SignUpModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(this);
    }
    
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder signUpModule(SignUpModule signUpModule) {  
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
      return this;
    }
    
    /**
     * Rejects null immediately with NullPointerException, so the check in build catches only a
     * setter that was never called.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
