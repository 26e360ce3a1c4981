/*
 * Builds the object graph for the find-friend screen. initialize bridges the repository and the
 * two Rx schedulers from AppComponent, then builds scoped use cases for friend finding, society
 * follow and Weibo login. It also builds unscoped user-info and train-detail use cases. These feed
 * four presenter factories whose providers go to FindFriendA's members injector. The Weibo login
 * path is the only one here that depends on the activity Context, through a scoped AuthInfo. The
 * Builder requires an ActivityModule and an AppComponent and creates the other three modules when
 * they are missing.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.FindFriendUsecase;
import com.soltabex.iranshao.SocietyFollowUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.UserInfoUsecase_Factory;
import com.soltabex.iranshao.WeiboLoginUsecase;
import com.soltabex.iranshao.activity.FindFriendA;
import com.soltabex.iranshao.activity.FindFriendA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.FindFriendModule;
import com.soltabex.iranshao.injector.modules.FindFriendModule_ProvideFindFriendUsecaseFactory;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule_ProvideSocietyFollowUsecaseFactory;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule_ProvideAuthInfoFactory;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule_ProvideWeiboLoginUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.FindFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.FindFriendPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;
import com.sina.weibo.sdk.auth.AuthInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerFindFriendComponent implements FindFriendComponent {
  /**
   * Scoped: one Context per component instance. provideAuthInfoProvider also reads from it.
   */
  private Provider<Context> provideActivityContextProvider;
  /**
   * These three bridge providers re-query AppComponent on every get and cache nothing.
   */
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<FindFriendUsecase> provideFindFriendUsecaseProvider;
  private Provider<FindFriendPresenter> findFriendPresenterProvider;
  private Provider<SocietyFollowUsecase> provideSocietyFollowUsecaseProvider;
  private Provider<SocietyFollowPresenter> societyFollowPresenterProvider;
  /**
   * Scoped, so every WeiboLoginUsecase built from this component sees the same AuthInfo.
   */
  private Provider<AuthInfo> provideAuthInfoProvider;
  private Provider<WeiboLoginUsecase> provideWeiboLoginUsecaseProvider;
  /**
   * Together with trainDetailInfoUseCaseProvider, these are the only use-case providers here not
   * wrapped in ScopedProvider.
   */
  private Provider<UserInfoUsecase> userInfoUsecaseProvider;
  private Provider<WeiboPresenter> weiboPresenterProvider;
  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;
  private Provider<SharePresenter> sharePresenterProvider;
  private MembersInjector<FindFriendA> findFriendAMembersInjector;

  private DaggerFindFriendComponent(Builder builder) {  
    // Active only with JVM assertions enabled; build() always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignments run in dependency order. For example, provideAuthInfoProvider must be set before
   * the WeiboLoginUsecase factory receives it, and the activity context provider before AuthInfo;
   * otherwise those factories would receive null.
   */
  private void initialize(final Builder builder) {  

    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
        
    // The captured appComponent comes from the builder at construction time. checkNotNull rejects
    // a null repository from AppComponent with this message.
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
        
    this.provideFindFriendUsecaseProvider = ScopedProvider.create(FindFriendModule_ProvideFindFriendUsecaseFactory.create(builder.findFriendModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    
    this.findFriendPresenterProvider = FindFriendPresenter_Factory.create(provideFindFriendUsecaseProvider);
    
    this.provideSocietyFollowUsecaseProvider = ScopedProvider.create(SocietyFollowModule_ProvideSocietyFollowUsecaseFactory.create(builder.societyFollowModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    
    this.societyFollowPresenterProvider = SocietyFollowPresenter_Factory.create(provideSocietyFollowUsecaseProvider);
    
    // AuthInfo is built from the activity Context through the weiboLoginModule instance. That same
    // module instance also produces the login use case on the next line.
    this.provideAuthInfoProvider = ScopedProvider.create(WeiboLoginModule_ProvideAuthInfoFactory.create(builder.weiboLoginModule, provideActivityContextProvider));
    
    // WeiboLoginUsecase takes five inputs, and AuthInfo is the only one not bridged from
    // AppComponent.
    this.provideWeiboLoginUsecaseProvider = ScopedProvider.create(WeiboLoginModule_ProvideWeiboLoginUsecaseFactory.create(builder.weiboLoginModule, dataRepositoryProvider, provideAuthInfoProvider, uiThreadProvider, executorThreadProvider));
    
    // Unscoped, and noOp means no field injection. Each WeiboPresenter therefore gets its own
    // UserInfoUsecase but shares the single scoped WeiboLoginUsecase.
    this.userInfoUsecaseProvider = UserInfoUsecase_Factory.create(MembersInjectors.<UserInfoUsecase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    
    this.weiboPresenterProvider = WeiboPresenter_Factory.create(provideWeiboLoginUsecaseProvider, userInfoUsecaseProvider);
    
    // A fresh TrainDetailInfoUseCase per SharePresenter, since it has no ScopedProvider.
    this.trainDetailInfoUseCaseProvider = TrainDetailInfoUseCase_Factory.create(MembersInjectors.<TrainDetailInfoUseCase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    
    this.sharePresenterProvider = SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);
    
    // The argument order must match FindFriendA_MembersInjector.create: find-friend,
    // society-follow, Weibo, then share presenter.
    this.findFriendAMembersInjector = FindFriendA_MembersInjector.create(findFriendPresenterProvider, societyFollowPresenterProvider, weiboPresenterProvider, sharePresenterProvider);
  }

  @Override
  public Context context() {  
    // context() and activityContext() read the same scoped provider and return the same object.
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(FindFriendA findFriendA) {  
    // Presenters are unscoped, so a second inject gives new presenter objects backed by the same
    // scoped use cases.
    findFriendAMembersInjector.injectMembers(findFriendA);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;
    private FindFriendModule findFriendModule;
    private SocietyFollowModule societyFollowModule;
    private WeiboLoginModule weiboLoginModule;
  
    private Builder() {  
    }
  
    public FindFriendComponent build() {  
      // The ActivityModule check comes first, so it is reported even when appComponent is also
      // missing.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (findFriendModule == null) {
        // Missing optional modules are created with their no-argument constructors.
        this.findFriendModule = new FindFriendModule();
      }
      if (societyFollowModule == null) {
        this.societyFollowModule = new SocietyFollowModule();
      }
      if (weiboLoginModule == null) {
        this.weiboLoginModule = new WeiboLoginModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // All module references are read while the component is constructed; later builder changes
      // do not reach it.
      return new DaggerFindFriendComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      // Each setter fails immediately on null.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder findFriendModule(FindFriendModule findFriendModule) {  
      this.findFriendModule = Preconditions.checkNotNull(findFriendModule);
      return this;
    }
  
    public Builder societyFollowModule(SocietyFollowModule societyFollowModule) {  
      this.societyFollowModule = Preconditions.checkNotNull(societyFollowModule);
      return this;
    }
  
    public Builder weiboLoginModule(WeiboLoginModule weiboLoginModule) {  
      this.weiboLoginModule = Preconditions.checkNotNull(weiboLoginModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      // Mandatory; build() throws IllegalStateException without it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
