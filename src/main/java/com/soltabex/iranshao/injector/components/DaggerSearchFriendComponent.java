/*
 * Wires the friend search screen. initialize builds one provider graph from an ActivityModule, a
 * SearchFriendModule, a SocietyFollowModule and a parent AppComponent, and inject(SearchFriendA)
 * uses it to fill the activity with two presenters. The repository and the two schedulers come
 * from the AppComponent and feed two cached use cases, one per module, each backing its own
 * presenter. Both use cases share the same three bridge providers, so they see one AppComponent.
 * Create it through builder() and build() before calling inject or the context accessors.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.SearchFriendUsecase;
import com.soltabex.iranshao.SocietyFollowUsecase;
import com.soltabex.iranshao.activity.SearchFriendA;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.SearchFriendModule;
import com.soltabex.iranshao.injector.modules.SearchFriendModule_ProvideSearchFriendUsecaseFactory;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule_ProvideSocietyFollowUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.SearchFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSearchFriendComponent implements SearchFriendComponent {
  /**
   * Wraps ActivityModule's factory in ScopedProvider, so the first Context obtained is reused by
   * both context() and activityContext().
   */
  private Provider<Context> provideActivityContextProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<SearchFriendUsecase> provideSearchFriendUsecaseProvider;
  private Provider<SearchFriendPresenter> searchFriendPresenterProvider;
  private Provider<SocietyFollowUsecase> provideSocietyFollowUsecaseProvider;
  private Provider<SocietyFollowPresenter> societyFollowPresenterProvider;
  private MembersInjector<SearchFriendA> searchFriendAMembersInjector;

  private DaggerSearchFriendComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Every provider is created after the providers it is passed, since each factory keeps the
   * references it receives. Reordering would leave one holding null.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    this.dataRepositoryProvider = new Factory<Repository>(){
      // Each bridge captures the AppComponent at creation and asks it again on every get, without
      // caching. A null answer becomes a NullPointerException carrying the message below.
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
    // Cached per component, so every SearchFriendPresenter built by this component shares one
    // SearchFriendUsecase.
    this.provideSearchFriendUsecaseProvider = ScopedProvider.create(SearchFriendModule_ProvideSearchFriendUsecaseFactory.create(builder.searchFriendModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.searchFriendPresenterProvider = com.soltabex.iranshao.mvp.presenters.SearchFriendPresenter_Factory.create(provideSearchFriendUsecaseProvider);
    this.provideSocietyFollowUsecaseProvider = ScopedProvider.create(SocietyFollowModule_ProvideSocietyFollowUsecaseFactory.create(builder.societyFollowModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    // Unscoped like the search-friend presenter: each injection gets a fresh
    // SocietyFollowPresenter, while the SocietyFollowUsecase above stays a single instance.
    this.societyFollowPresenterProvider = com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter_Factory.create(provideSocietyFollowUsecaseProvider);
    // The injector takes the two presenter providers in this order. Their element types differ, so
    // swapping them would not compile.
    this.searchFriendAMembersInjector = com.soltabex.iranshao.activity.SearchFriendA_MembersInjector.create(searchFriendPresenterProvider, societyFollowPresenterProvider);
  }

  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SearchFriendA activity) {  
    // Injecting two SearchFriendA instances through one component gives each its own pair of
    // presenters but the same two use case objects.
    searchFriendAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SearchFriendModule searchFriendModule;
    private SocietyFollowModule societyFollowModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * ActivityModule and AppComponent must be set, or IllegalStateException is thrown. The two
     * feature modules default to new no-argument instances when not supplied.
     */
    public SearchFriendComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (searchFriendModule == null) {
        this.searchFriendModule = new SearchFriendModule();
      }
      if (societyFollowModule == null) {
        this.societyFollowModule = new SocietyFollowModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFriendComponent(this);
    }
    
    /**
     * Passing null throws NullPointerException at once rather than at build.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder searchFriendModule(SearchFriendModule searchFriendModule) {  
      this.searchFriendModule = Preconditions.checkNotNull(searchFriendModule);
      return this;
    }
    
    public Builder societyFollowModule(SocietyFollowModule societyFollowModule) {  
      this.societyFollowModule = Preconditions.checkNotNull(societyFollowModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
