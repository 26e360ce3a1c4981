/*
 * Builds the object graph for the NewsListA screen from an ActivityModule, a NewsListModule and an
 * AppComponent given to Builder. initialize turns the AppComponent's repository and two schedulers
 * into providers and feeds them to the NewsListModule, which makes a NewsListUsecase cached per
 * component. NewsListPresenter is built on that use case, and its factory is wrapped in the
 * members injector that inject uses. The activity Context is also cached per component and exposed
 * through both context() and activityContext().
 */
package com.soltabex.iranshao.injector.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.soltabex.iranshao.NewsListUsecase;
import com.soltabex.iranshao.activity.NewsListA;
import com.soltabex.iranshao.activity.NewsListA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.NewsListModule;
import com.soltabex.iranshao.injector.modules.NewsListModule_ProvideVCodeUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.NewsListPresenter;
import com.soltabex.iranshao.mvp.presenters.NewsListPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerNewsListComponent implements NewsListComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<Repository> dataRepositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * Holds the NewsListUsecase from NewsListModule, cached on the first get() so every
   * NewsListPresenter from this component shares it.
   */
  private Provider<NewsListUsecase> provideVCodeUsecaseProvider;

  /**
   * Unscoped: each injection of NewsListA builds a new presenter around the shared use case.
   */
  private Provider<NewsListPresenter> newsListPresenterProvider;

  private MembersInjector<NewsListA> newsListAMembersInjector;

  /**
   * Private and reached only through Builder.build(), which passes itself.
   */
  private DaggerNewsListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the ones that take them, since each factory keeps the provider
   * references it is given at creation.
   */
  private void initialize(final Builder builder) {    
    this.provideActivityContextProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    this.dataRepositoryProvider =
        new Factory<Repository>() {
          // Captures the AppComponent at initialize time; each get() calls dataRepository() again
          // and rejects a null result with NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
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

    // The module's provide method gets the repository, ui scheduler and executor scheduler
    // providers in that order.
    this.provideVCodeUsecaseProvider =
        ScopedProvider.create(
            NewsListModule_ProvideVCodeUsecaseFactory.create(
                builder.newsListModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));

    this.newsListPresenterProvider =
        NewsListPresenter_Factory.create(provideVCodeUsecaseProvider);

    this.newsListAMembersInjector =
        NewsListA_MembersInjector.create(newsListPresenterProvider);
  }

  
  /**
   * Returns the cached Context; the ActivityModule is consulted only on the first call from either
   * this method or activityContext().
   */
  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }


  @Override
  public void inject(NewsListA activity) {
    // Assigns a newly built NewsListPresenter to the activity each time it is called.
    newsListAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private NewsListModule newsListModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when activityModule or appComponent was never set; a missing
     * NewsListModule is replaced by a new default one.
     */
    public NewsListComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (newsListModule == null) {
        this.newsListModule = new NewsListModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsListComponent(this);
    }
  
    /**
     * Setters reject null through checkNotNull and return the builder for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }
    
    public Builder newsListModule(NewsListModule newsListModule) {
      this.newsListModule = checkNotNull(newsListModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
