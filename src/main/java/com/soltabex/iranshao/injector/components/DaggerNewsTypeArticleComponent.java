/*
 * Builds the object graph for the NewsTypeArticleF fragment and the NewsTypeA activity. initialize
 * adapts AppComponent's repository and two schedulers into providers and passes them to
 * NewsTypeArticleModule, which makes one cached NewsTypeArticleUsecase. Both
 * NewsTypeArticlePresenter and NewsTypePresenter are built on top of that single use case. Each
 * inject call hands the target to a members injector that asks its presenter factory for a fresh
 * presenter, so the two screens get separate presenters that share one use case per component.
 */
package com.soltabex.iranshao.injector.components;

import static dagger.internal.Preconditions.checkNotNull;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.activity.NewsTypeA;
import com.soltabex.iranshao.activity.NewsTypeA_MembersInjector;
import com.soltabex.iranshao.fragment.NewsTypeArticleF;
import com.soltabex.iranshao.fragment.NewsTypeArticleF_MembersInjector;
import com.soltabex.iranshao.injector.modules.NewsTypeArticleModule;
import com.soltabex.iranshao.injector.modules.NewsTypeArticleModule_ProvideFindFriendUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.NewsTypeArticlePresenter;
import com.soltabex.iranshao.mvp.presenters.NewsTypeArticlePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.NewsTypePresenter;
import com.soltabex.iranshao.mvp.presenters.NewsTypePresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Component for NewsTypeArticleF and NewsTypeA. It has no ActivityModule and exposes no Context,
 * so AppComponent is the only input that must be supplied.
 */
public final class DaggerNewsTypeArticleComponent implements NewsTypeArticleComponent {
  private Provider<Repository> dataRepositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * Cached per component by ScopedProvider, so NewsTypeArticlePresenter and NewsTypePresenter
   * built here see the same NewsTypeArticleUsecase.
   */
  private Provider<NewsTypeArticleUsecase> provideFindFriendUsecaseProvider;

  private Provider<NewsTypeArticlePresenter> newsTypeArticlePresenterProvider;

  private MembersInjector<NewsTypeArticleF> newsTypeArticleFMembersInjector;

  private Provider<NewsTypePresenter> newsTypePresenterProvider;

  private MembersInjector<NewsTypeA> newsTypeAMembersInjector;

  /**
   * Reached only through Builder.build(), which passes itself; the assert runs only with
   * assertions enabled.
   */
  private DaggerNewsTypeArticleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three AppComponent providers must exist before the use case factory is created, and the
   * use case provider must exist before both presenter factories, because each factory keeps the
   * references it receives.
   */
  private void initialize(final Builder builder) {    
    this.dataRepositoryProvider =
        new Factory<Repository>() {
          // Copied from the builder once; each get() then calls dataRepository() and turns a null
          // result into a NullPointerException with the message below.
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

    this.provideFindFriendUsecaseProvider =
        ScopedProvider.create(
            NewsTypeArticleModule_ProvideFindFriendUsecaseFactory.create(
                builder.newsTypeArticleModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Unscoped presenter factory: every NewsTypeArticleF injection gets a new presenter.
    this.newsTypeArticlePresenterProvider =
        NewsTypeArticlePresenter_Factory.create(provideFindFriendUsecaseProvider);

    this.newsTypeArticleFMembersInjector =
        NewsTypeArticleF_MembersInjector.create(newsTypeArticlePresenterProvider);

    // NewsTypePresenter reuses the same scoped use case provider as the article presenter rather
    // than a provider of its own.
    this.newsTypePresenterProvider = NewsTypePresenter_Factory.create(provideFindFriendUsecaseProvider);

    this.newsTypeAMembersInjector = NewsTypeA_MembersInjector.create(newsTypePresenterProvider);
  }

  
  /**
   * Fills only the fragment's injected members, assigning a newly built presenter on every call.
   */
  @Override
  public void inject(NewsTypeArticleF fragment) {
    newsTypeArticleFMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsTypeA newsTypeA) {
    newsTypeAMembersInjector.injectMembers(newsTypeA);
  }

  public static final class Builder {
    private NewsTypeArticleModule newsTypeArticleModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * NewsTypeArticleModule falls back to a new default instance; appComponent has no default, so
     * build() throws IllegalStateException without it.
     */
    public NewsTypeArticleComponent build() {
      if (newsTypeArticleModule == null) {
        this.newsTypeArticleModule = new NewsTypeArticleModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsTypeArticleComponent(this);
    }
  
    /**
     * Rejects null through checkNotNull and returns this for chaining.
     */
    public Builder newsTypeArticleModule(NewsTypeArticleModule newsTypeArticleModule) {
      this.newsTypeArticleModule = checkNotNull(newsTypeArticleModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
