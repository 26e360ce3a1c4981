/*
 * Builds and holds the object graph for the article reply screen, then fills an ArticleReplyA
 * instance with its dependencies. The Builder collects an ActivityModule, a ReplyModule and a
 * parent AppComponent. initialize() then chains providers: the AppComponent supplies the
 * repository and two schedulers, these feed one cached ReplyUsecase, that feeds the presenter
 * provider, and the presenter provider feeds the members injector used by inject(). Providers are
 * created once per component instance, so every call to inject() on one component draws from the
 * same graph.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.ReplyUsecase;
import com.soltabex.iranshao.activity.ArticleReplyA;
import com.soltabex.iranshao.activity.ArticleReplyA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.FeedDetailModule;
import com.soltabex.iranshao.injector.modules.ReplyModule;
import com.soltabex.iranshao.injector.modules.ReplyModule_ProvideReplyUsecaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;
import com.soltabex.iranshao.mvp.presenters.ArticleReplyPresenter;
import com.soltabex.iranshao.mvp.presenters.ArticleReplyPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerArticleReplyComponent implements ArticleReplyComponent {
  /**
   * Wrapped in ScopedProvider, so the Context from ActivityModule is created on the first get()
   * and the same instance is returned on later calls for the life of this component.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<Repository> dataRepositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<ReplyUsecase> provideReplyUsecaseProvider;

  private Provider<ArticleReplyPresenter> articleReplyPresenterProvider;

  private MembersInjector<ArticleReplyA> articleReplyAMembersInjector;

  /**
   * Only build() calls this, after it has checked the required inputs; the assert runs only when
   * the JVM has assertions enabled.
   */
  private DaggerArticleReplyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Not cached: each get() calls the AppComponent again. checkNotNull turns a null result into a
    // NullPointerException carrying the message below, rather than passing null on.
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

    // Must come after the three AppComponent providers, because their current field values are
    // handed over here; moved above them, the factory would receive null. ScopedProvider makes the
    // ReplyUsecase a single instance per component.
    this.provideReplyUsecaseProvider =
        ScopedProvider.create(
            ReplyModule_ProvideReplyUsecaseFactory.create(
                builder.replyModule,
                dataRepositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Not wrapped in ScopedProvider, so no caching happens at this level; only the usecase beneath
    // it is shared.
    this.articleReplyPresenterProvider =
        ArticleReplyPresenter_Factory.create(provideReplyUsecaseProvider);

    this.articleReplyAMembersInjector =
        ArticleReplyA_MembersInjector.create(articleReplyPresenterProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  /**
   * Uses the same scoped provider as context(), so both methods return one shared Context
   * instance.
   */
  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(ArticleReplyA activity) {
    articleReplyAMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ReplyModule replyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent have no default and cause IllegalStateException when unset.
     * replyModule is created with its no-argument constructor if it was not given.
     */
    public ArticleReplyComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (replyModule == null) {
        this.replyModule = new ReplyModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleReplyComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      // The argument is only null-checked and then dropped; nothing from it reaches the component.
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder feedDetailModule(FeedDetailModule feedDetailModule) {
      Preconditions.checkNotNull(feedDetailModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder voteUpDownModule(VoteUpDownModule voteUpDownModule) {
      Preconditions.checkNotNull(voteUpDownModule);
      return this;
    }

    public Builder replyModule(ReplyModule replyModule) {
      this.replyModule = Preconditions.checkNotNull(replyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
