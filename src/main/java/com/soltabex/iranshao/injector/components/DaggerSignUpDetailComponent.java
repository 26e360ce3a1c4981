/*
 * Wires the sign-up detail editing screen. initialize builds providers from an ActivityModule, a
 * SignUpDetailModule, a CountryCityModule and a parent AppComponent, and inject(SignUpInfoEditA)
 * fills the activity with a sign-up detail presenter and a country-city presenter. Both use cases
 * draw the same repository and schedulers from the AppComponent through three bridge providers and
 * are cached once per component, while the presenters are built fresh on each injection. Obtain it
 * through builder(), set the two required parts and call build() before any other method.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.CountryCityUsecase;
import com.soltabex.iranshao.SignUpDetailUsecase;
import com.soltabex.iranshao.activity.SignUpInfoEditA;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.CountryCityModule;
import com.soltabex.iranshao.injector.modules.CountryCityModule_ProvideCountryCityUsecaseFactory;
import com.soltabex.iranshao.injector.modules.SignUpDetailModule;
import com.soltabex.iranshao.injector.modules.SignUpDetailModule_ProvideSignUpDetailUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter;
import com.soltabex.iranshao.mvp.presenters.SignUpDetailPresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSignUpDetailComponent implements SignUpDetailComponent {
  /**
   * Wrapped in ScopedProvider, so both context accessors hand back the same Context for this
   * component's lifetime.
   */
  private Provider<Context> provideActivityContextProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<SignUpDetailUsecase> provideSignUpDetailUsecaseProvider;
  private Provider<SignUpDetailPresenter> signUpDetailPresenterProvider;
  private Provider<CountryCityUsecase> provideCountryCityUsecaseProvider;
  private Provider<CountryCityPresenter> countryCityPresenterProvider;
  private MembersInjector<SignUpInfoEditA> signUpInfoEditAMembersInjector;

  private DaggerSignUpDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is built only after the providers it receives, because factories keep those
   * references. Moving a line earlier would give a factory a field that is still null.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    this.dataRepositoryProvider = new Factory<Repository>(){
      // Captured from the builder when the bridge is made and queried again on every get. A null
      // repository throws NullPointerException with the message below.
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
    // Cached: built when the first SignUpDetailPresenter is requested, then reused by all later
    // ones from this component.
    this.provideSignUpDetailUsecaseProvider = ScopedProvider.create(SignUpDetailModule_ProvideSignUpDetailUsecaseFactory.create(builder.signUpDetailModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.signUpDetailPresenterProvider = com.soltabex.iranshao.mvp.presenters.SignUpDetailPresenter_Factory.create(provideSignUpDetailUsecaseProvider);
    // The country-city use case shares only the bridge providers with the sign-up detail one, so
    // these two pairs of lines could run in either order.
    this.provideCountryCityUsecaseProvider = ScopedProvider.create(CountryCityModule_ProvideCountryCityUsecaseFactory.create(builder.countryCityModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.countryCityPresenterProvider = com.soltabex.iranshao.mvp.presenters.CountryCityPresenter_Factory.create(provideCountryCityUsecaseProvider);
    // Arguments follow the injector's parameter order. The two presenter provider types differ, so
    // a swap would not compile.
    this.signUpInfoEditAMembersInjector = com.soltabex.iranshao.activity.SignUpInfoEditA_MembersInjector.create(signUpDetailPresenterProvider, countryCityPresenterProvider);
  }

  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SignUpInfoEditA activity) {  
    // Called for two activities, it builds two pairs of presenters but reuses the same
    // SignUpDetailUsecase and CountryCityUsecase.
    signUpInfoEditAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SignUpDetailModule signUpDetailModule;
    private CountryCityModule countryCityModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * ActivityModule and AppComponent are required, and IllegalStateException is thrown when
     * either is missing. The two feature modules are replaced by new default instances when left
     * unset.
     */
    public SignUpDetailComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (signUpDetailModule == null) {
        this.signUpDetailModule = new SignUpDetailModule();
      }
      if (countryCityModule == null) {
        this.countryCityModule = new CountryCityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpDetailComponent(this);
    }
    
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder signUpDetailModule(SignUpDetailModule signUpDetailModule) {  
      this.signUpDetailModule = Preconditions.checkNotNull(signUpDetailModule);
      return this;
    }
    
    /**
     * Null throws NullPointerException here, so an explicitly passed null never reaches the
     * default in build.
     */
    public Builder countryCityModule(CountryCityModule countryCityModule) {  
      this.countryCityModule = Preconditions.checkNotNull(countryCityModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
