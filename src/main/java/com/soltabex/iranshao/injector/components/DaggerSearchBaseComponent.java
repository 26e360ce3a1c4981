/*
 * Wires the search home and search race screens. initialize builds one graph of javax.inject
 * providers from an ActivityModule, a SearchBaseModule and a parent AppComponent, and each inject
 * call hands that graph to a member injector that fills the activity's fields. Data flows from the
 * AppComponent's repository and two schedulers into two cached use cases, then into presenters
 * built fresh on each injection. Get an instance only through builder(), set the required parts
 * and call build() before calling inject or the context accessors.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.SearchHomeUseCases;
import com.soltabex.iranshao.SearchRaceUseCases;
import com.soltabex.iranshao.activity.SearchHomeA;
import com.soltabex.iranshao.activity.SearchRaceA;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.SearchBaseModule;
import com.soltabex.iranshao.injector.modules.SearchBaseModule_ProvideSearchHomeUsecaseFactory;
import com.soltabex.iranshao.injector.modules.SearchBaseModule_ProvideSearchRaceUseCaseFactory;
import com.soltabex.iranshao.mvp.presenters.SearchBasePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSearchBaseComponent implements SearchBaseComponent {
  /**
   * Wrapped in ScopedProvider, so context() and activityContext() both return the same Context for
   * the life of this component.
   */
  private Provider<Context> provideActivityContextProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<SearchHomeUseCases> provideSearchHomeUsecaseProvider;
  private Provider<SearchRaceUseCases> provideSearchRaceUseCaseProvider;
  private Provider<SearchBasePresenter> searchBasePresenterProvider;
  private MembersInjector<SearchHomeA> searchHomeAMembersInjector;
  private MembersInjector<SearchRaceA> searchRaceAMembersInjector;

  private DaggerSearchBaseComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory keeps the provider objects it
   * is given when it is created. Moving a line above one whose field it reads would leave it
   * holding null.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    this.dataRepositoryProvider = new Factory<Repository>(){
      // Copied from the builder when the bridge is made. Later setter calls on the same builder do
      // not reach this component. get asks the AppComponent again on every call and throws
      // NullPointerException with the message below if it returns null.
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
    // Both use cases are wrapped in ScopedProvider. Each is built once per component on first
    // demand and then shared by every presenter this component creates.
    this.provideSearchHomeUsecaseProvider = ScopedProvider.create(SearchBaseModule_ProvideSearchHomeUsecaseFactory.create(builder.searchBaseModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.provideSearchRaceUseCaseProvider = ScopedProvider.create(SearchBaseModule_ProvideSearchRaceUseCaseFactory.create(builder.searchBaseModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    // Not cached: each get builds a new presenter. Injecting a SearchHomeA and then a SearchRaceA
    // through one component yields two presenters that share the single SearchHomeUseCases and
    // SearchRaceUseCases instances.
    this.searchBasePresenterProvider = com.soltabex.iranshao.mvp.presenters.SearchBasePresenter_Factory.create(provideSearchHomeUsecaseProvider, provideSearchRaceUseCaseProvider);
    // Both injectors read the same presenter provider, so their order here does not matter.
    this.searchRaceAMembersInjector = com.soltabex.iranshao.activity.SearchRaceA_MembersInjector.create(searchBasePresenterProvider);
    this.searchHomeAMembersInjector = com.soltabex.iranshao.activity.SearchHomeA_MembersInjector.create(searchBasePresenterProvider);
  }

  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SearchRaceA activity) {  
    searchRaceAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchHomeA activity) {  
    searchHomeAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SearchBaseModule searchBaseModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * Only ActivityModule and AppComponent are required, and IllegalStateException is thrown when
     * either is missing. SearchBaseModule falls back to a no-argument instance. Calling build
     * twice on one builder gives two components with separate caches.
     */
    public SearchBaseComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (searchBaseModule == null) {
        this.searchBaseModule = new SearchBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchBaseComponent(this);
    }
    
    /**
     * Null is rejected here with NullPointerException, so build's null check fires only when this
     * setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder searchBaseModule(SearchBaseModule searchBaseModule) {  
      this.searchBaseModule = Preconditions.checkNotNull(searchBaseModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
