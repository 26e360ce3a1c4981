/*
 * Builds the object graph for the feed detail screen. initialize creates a chain of providers:
 * AppComponent supplies the repository and the UI and executor Rx schedulers, three module
 * factories turn those into scoped use cases, and presenter factories wrap the use cases. inject
 * then passes the four presenter providers to FeedDetailA's members injector. The nested Builder
 * is the only way to get an instance. It requires an ActivityModule and an AppComponent and
 * creates fresh instances of the other modules when they are not set.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.FeedDetailUsecase;
import com.soltabex.iranshao.ReplyUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.activity.FeedDetailA;
import com.soltabex.iranshao.activity.FeedDetailA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.FeedDetailModule;
import com.soltabex.iranshao.injector.modules.FeedDetailModule_ProvideFeedDetailUsecaseFactory;
import com.soltabex.iranshao.injector.modules.ReplyModule;
import com.soltabex.iranshao.injector.modules.ReplyModule_ProvideReplyUsecaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule_ProvideVoteUpDownUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.FeedDetailPresenter;
import com.soltabex.iranshao.mvp.presenters.FeedDetailPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.ReplyPresenter;
import com.soltabex.iranshao.mvp.presenters.ReplyPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerFeedDetailComponent implements FeedDetailComponent {
  /**
   * ScopedProvider keeps the first Context that ActivityModule produces and returns that same
   * instance on every later get for the life of this component.
   */
  private Provider<Context> provideActivityContextProvider;
  /**
   * This provider and the two Scheduler providers below do not cache; each get asks the parent
   * AppComponent again.
   */
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  /**
   * Use-case providers are wrapped in ScopedProvider, but presenter providers are not, so
   * presenters can differ per request while their use case stays shared.
   */
  private Provider<FeedDetailUsecase> provideFeedDetailUsecaseProvider;
  private Provider<FeedDetailPresenter> feedDetailPresenterProvider;
  private Provider<VoteUpDownUsecase> provideVoteUpDownUsecaseProvider;
  private Provider<VoteUpDownPresenter> voteUpDownPresenterProvider;
  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;
  private Provider<SharePresenter> sharePresenterProvider;
  private Provider<ReplyUsecase> provideReplyUsecaseProvider;
  private Provider<ReplyPresenter> replyPresenterProvider;
  /**
   * Built last in initialize because it needs all four presenter providers already assigned.
   */
  private MembersInjector<FeedDetailA> feedDetailAMembersInjector;

  private DaggerFeedDetailComponent(Builder builder) {  
    // The assert only fires when JVM assertions are enabled; build() is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider is assigned before any later line passes it as
   * an argument, so moving a line above the one that fills its dependency would hand a factory a
   * null field.
   */
  private void initialize(final Builder builder) {  

    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
        
    // appComponent is read from the builder once, when this anonymous Factory is constructed.
    // checkNotNull turns a null repository from AppComponent into an exception carrying this
    // message instead of letting null flow into the use cases.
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
        
    // Example: two FeedDetailPresenter requests through feedDetailPresenterProvider both receive
    // the one FeedDetailUsecase kept by this ScopedProvider.
    this.provideFeedDetailUsecaseProvider = ScopedProvider.create(FeedDetailModule_ProvideFeedDetailUsecaseFactory.create(builder.feedDetailModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    
    this.feedDetailPresenterProvider = FeedDetailPresenter_Factory.create(provideFeedDetailUsecaseProvider);
    
    this.provideVoteUpDownUsecaseProvider = ScopedProvider.create(VoteUpDownModule_ProvideVoteUpDownUsecaseFactory.create(builder.voteUpDownModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    
    this.voteUpDownPresenterProvider = VoteUpDownPresenter_Factory.create(provideVoteUpDownUsecaseProvider);
    
    // Unlike the module-provided use cases, TrainDetailInfoUseCase is not wrapped in
    // ScopedProvider, so each SharePresenter gets its own instance. The noOp members injector
    // performs no field injection on it.
    this.trainDetailInfoUseCaseProvider = TrainDetailInfoUseCase_Factory.create(MembersInjectors.<TrainDetailInfoUseCase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    
    this.sharePresenterProvider = SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);
    
    this.provideReplyUsecaseProvider = ScopedProvider.create(ReplyModule_ProvideReplyUsecaseFactory.create(builder.replyModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    
    this.replyPresenterProvider = ReplyPresenter_Factory.create(provideReplyUsecaseProvider);
    
    // The argument order has to match FeedDetailA_MembersInjector.create: feed detail, vote,
    // share, then reply presenter.
    this.feedDetailAMembersInjector = FeedDetailA_MembersInjector.create(feedDetailPresenterProvider, voteUpDownPresenterProvider, sharePresenterProvider, replyPresenterProvider);
  }

  @Override
  public Context context() {  
    // Shares the scoped provider with activityContext(), so both methods return the same Context
    // object.
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(FeedDetailA feedDetailA) {  
    // Each call pulls presenters from their unscoped providers again. Injecting twice gives new
    // presenters that still share the scoped use cases.
    feedDetailAMembersInjector.injectMembers(feedDetailA);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;
    private FeedDetailModule feedDetailModule;
    private VoteUpDownModule voteUpDownModule;
    private ReplyModule replyModule;
  
    private Builder() {  
    }
  
    public FeedDetailComponent build() {  
      // activityModule is checked before appComponent, so when both are missing the exception
      // names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (feedDetailModule == null) {
        // Optional modules fall back to their no-argument constructors.
        this.feedDetailModule = new FeedDetailModule();
      }
      if (voteUpDownModule == null) {
        this.voteUpDownModule = new VoteUpDownModule();
      }
      if (replyModule == null) {
        this.replyModule = new ReplyModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads every module and appComponent during construction, so changing
      // this builder after build() does not affect the returned component.
      return new DaggerFeedDetailComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      // Setters reject null at the call rather than deferring the failure to build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /**
     * @deprecated The explicitly set module will not be used to provide dependencies.
     */
    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      // The argument is only null-checked and then dropped; no field stores it.
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }
  
    public Builder feedDetailModule(FeedDetailModule feedDetailModule) {  
      this.feedDetailModule = Preconditions.checkNotNull(feedDetailModule);
      return this;
    }
  
    public Builder voteUpDownModule(VoteUpDownModule voteUpDownModule) {  
      this.voteUpDownModule = Preconditions.checkNotNull(voteUpDownModule);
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
