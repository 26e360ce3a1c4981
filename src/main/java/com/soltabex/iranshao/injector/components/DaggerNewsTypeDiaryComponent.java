/*
 * Builds the object graph for the NewsTypeDiaryF and NewsTypeArticleF fragments from a
 * NewsTypeDiaryModule and an AppComponent given to Builder. initialize adapts AppComponent's
 * repository and two schedulers into providers and builds two separate chains on them. In the
 * first, an unscoped NewsTypeDiaryUsecase feeds NewsTypeDiaryPresenter. In the second, a
 * NewsTypeArticleUsecase from NewsTypeDiaryModule, cached per component, feeds
 * NewsTypeArticlePresenter. Each chain ends in a members injector used by the matching inject
 * method, and since no Context is provided, no ActivityModule is needed.
 */
package com.soltabex.iranshao.injector.components;

import static dagger.internal.Preconditions.checkNotNull;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.NewsTypeDiaryUsecase;
import com.soltabex.iranshao.NewsTypeDiaryUsecase_Factory;
import com.soltabex.iranshao.fragment.NewsTypeArticleF;
import com.soltabex.iranshao.fragment.NewsTypeArticleF_MembersInjector;
import com.soltabex.iranshao.fragment.NewsTypeDiaryF;
import com.soltabex.iranshao.fragment.NewsTypeDiaryF_MembersInjector;
import com.soltabex.iranshao.injector.modules.NewsTypeDiaryModule;
import com.soltabex.iranshao.injector.modules.NewsTypeDiaryModule_ProvideFindFriendUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.NewsTypeArticlePresenter;
import com.soltabex.iranshao.mvp.presenters.NewsTypeArticlePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.NewsTypeDiaryPresenter;
import com.soltabex.iranshao.mvp.presenters.NewsTypeDiaryPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerNewsTypeDiaryComponent implements NewsTypeDiaryComponent {
  private Provider<Repository> dataRepositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * Unscoped: each NewsTypeDiaryPresenter gets its own NewsTypeDiaryUsecase, built straight from
   * its constructor with the repository and schedulers.
   */
  private Provider<NewsTypeDiaryUsecase> newsTypeDiaryUsecaseProvider;

  private Provider<NewsTypeDiaryPresenter> newsTypeDiaryPresenterProvider;

  private MembersInjector<NewsTypeDiaryF> newsTypeDiaryFMembersInjector;

  /**
   * Holds a NewsTypeArticleUsecase made by NewsTypeDiaryModule, not by the NewsTypeArticleModule
   * that DaggerNewsTypeArticleComponent uses; it is cached, so all article presenters from this
   * component share it.
   */
  private Provider<NewsTypeArticleUsecase> provideFindFriendUsecaseProvider;

  private Provider<NewsTypeArticlePresenter> newsTypeArticlePresenterProvider;

  private MembersInjector<NewsTypeArticleF> newsTypeArticleFMembersInjector;

  /**
   * Private and reached only through Builder.build(), which passes itself.
   */
  private DaggerNewsTypeDiaryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: the AppComponent providers come first because both use case
   * factories take them, and each presenter factory comes after its use case provider.
   */
  private void initialize(final Builder builder) {    
    this.dataRepositoryProvider =
        new Factory<Repository>() {
          // Takes AppComponent from the builder once; each get() calls dataRepository() and throws
          // NullPointerException with the message below on null.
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

    // noOp means nothing is injected into the use case's fields after construction; the
    // constructor gets the repository, ui scheduler and executor scheduler in that order.
    this.newsTypeDiaryUsecaseProvider =
        NewsTypeDiaryUsecase_Factory.create(
            MembersInjectors.noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);

    this.newsTypeDiaryPresenterProvider =
        NewsTypeDiaryPresenter_Factory.create(newsTypeDiaryUsecaseProvider);

    this.newsTypeDiaryFMembersInjector =
        NewsTypeDiaryF_MembersInjector.create(newsTypeDiaryPresenterProvider);

    // ScopedProvider runs the module's provide method on the first get() only and returns that
    // instance afterwards.
    this.provideFindFriendUsecaseProvider =
        ScopedProvider.create(
            NewsTypeDiaryModule_ProvideFindFriendUsecaseFactory.create(
                builder.newsTypeDiaryModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.newsTypeArticlePresenterProvider =
        NewsTypeArticlePresenter_Factory.create(provideFindFriendUsecaseProvider);

    this.newsTypeArticleFMembersInjector =
        NewsTypeArticleF_MembersInjector.create(newsTypeArticlePresenterProvider);
  }

  
  /**
   * Assigns a newly built NewsTypeDiaryPresenter, with its own new use case, on every call.
   */
  @Override
  public void inject(NewsTypeDiaryF fragment) {
    newsTypeDiaryFMembersInjector.injectMembers(fragment);
  }


  /**
   * DaggerNewsTypeArticleComponent injects this same fragment type, but here the presenter's use
   * case comes from NewsTypeDiaryModule.
   */
  @Override
  public void inject(NewsTypeArticleF fragment) {
    newsTypeArticleFMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsTypeDiaryModule newsTypeDiaryModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only appComponent is required. Without it build() throws IllegalStateException, after a
     * default NewsTypeDiaryModule has been stored on the builder if none was set.
     */
    public NewsTypeDiaryComponent build() {
      if (newsTypeDiaryModule == null) {
        this.newsTypeDiaryModule = new NewsTypeDiaryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsTypeDiaryComponent(this);
    }
  
    /**
     * Rejects null through checkNotNull and returns this for chaining.
     */
    public Builder newsTypeDiaryModule(NewsTypeDiaryModule newsTypeDiaryModule) {
      this.newsTypeDiaryModule = checkNotNull(newsTypeDiaryModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
