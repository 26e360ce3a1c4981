/*
 * Wires the login, registration, WeChat, Weibo and account screens to their presenters through
 * Dagger. The Builder collects modules and an AppComponent, build() fills in defaults and checks
 * the two required parts, and the constructor passes the builder to initialize(), which links the
 * providers into a graph once per component. Repository and the two Schedulers are fetched from
 * AppComponent on every request. The activity Context, IWXAPI, AuthInfo and each module-provided
 * use case are wrapped in ScopedProvider, so everything this component injects shares them. Each
 * inject overload hands the activity to its MembersInjector, which fills its fields from these
 * providers.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.DevSwitchUsecase;
import com.soltabex.iranshao.LoginUsecase;
import com.soltabex.iranshao.RegisterUsecase;
import com.soltabex.iranshao.RegisterUsecase_Factory;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.VCodeUsecase;
import com.soltabex.iranshao.WechatLoginUsecase;
import com.soltabex.iranshao.WeiboLoginUsecase;
import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.activity.LoginActivity_MembersInjector;
import com.soltabex.iranshao.activity.RegisterActivity;
import com.soltabex.iranshao.activity.RegisterActivity_MembersInjector;
import com.soltabex.iranshao.activity.RegisterOrLoginActivity;
import com.soltabex.iranshao.activity.RegisterOrLoginActivity_MembersInjector;
import com.soltabex.iranshao.activity.RegisterUserInfoA;
import com.soltabex.iranshao.activity.RegisterUserInfoA_MembersInjector;
import com.soltabex.iranshao.activity.SafeAndAccountActivity;
import com.soltabex.iranshao.activity.SafeAndAccountActivity_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.DevSwitchModule;
import com.soltabex.iranshao.injector.modules.DevSwitchModule_ProvideDevSwitchUsecaseFactory;
import com.soltabex.iranshao.injector.modules.LoginModule;
import com.soltabex.iranshao.injector.modules.LoginModule_ProvideLoginUsecaseFactory;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule_ProvideUserInfoUsecaseFactory;
import com.soltabex.iranshao.injector.modules.VcodeModule;
import com.soltabex.iranshao.injector.modules.VcodeModule_ProvideVCodeUsecaseFactory;
import com.soltabex.iranshao.injector.modules.WechatLoginModule;
import com.soltabex.iranshao.injector.modules.WechatLoginModule_ProvideIWXAPIFactory;
import com.soltabex.iranshao.injector.modules.WechatLoginModule_ProvideWechatLoginUsecaseFactory;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule_ProvideAuthInfoFactory;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule_ProvideWeiboLoginUsecaseFactory;
import com.soltabex.iranshao.lab.shake.ShakePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.AccountAndSafePresenter;
import com.soltabex.iranshao.mvp.presenters.AccountAndSafePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.LoginPresenter;
import com.soltabex.iranshao.mvp.presenters.LoginPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.PhoneRegisterPresenter;
import com.soltabex.iranshao.mvp.presenters.PhoneRegisterPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.RegisterPresenter;
import com.soltabex.iranshao.mvp.presenters.RegisterPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VcodePresenter;
import com.soltabex.iranshao.mvp.presenters.VcodePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.wxapi.WXEntryActivity;
import com.soltabex.iranshao.wxapi.WXEntryActivity_MembersInjector;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerOauthLoginComponent implements OauthLoginComponent {
  /**
   * Providers and injectors are assigned only in initialize(), which the constructor calls once;
   * those wrapped in ScopedProvider keep one cached instance per component, and the others are not
   * cached here.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<AccountAndSafePresenter> accountAndSafePresenterProvider;
  private Provider<Context> provideActivityContextProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private Provider<VcodePresenter> vcodePresenterProvider;
  private MembersInjector<SafeAndAccountActivity> safeAndAccountActivityMembersInjector;
  private Provider<IWXAPI> provideIWXAPIProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<WechatPresenter> wechatPresenterProvider;
  private Provider<PhoneRegisterPresenter> phoneRegisterPresenterProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<RegisterUsecase> registerUsecaseProvider;
  private Provider<VCodeUsecase> provideVCodeUsecaseProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private Provider<DevSwitchUsecase> provideDevSwitchUsecaseProvider;
  private Provider<WeiboLoginUsecase> provideWeiboLoginUsecaseProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private Provider<DevSwitchPresenter> devSwitchPresenterProvider;
  private MembersInjector<RegisterUserInfoA> registerUserInfoAMembersInjector;
  private Provider<JpushPresenter> jpushPresenterProvider;
  private Provider<WechatLoginUsecase> provideWechatLoginUsecaseProvider;
  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;
  private Provider<WeiboPresenter> weiboPresenterProvider;
  private MembersInjector<RegisterOrLoginActivity> registerOrLoginActivityMembersInjector;
  private Provider<UserInfoUsecase> provideUserInfoUsecaseProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<LoginUsecase> provideLoginUsecaseProvider;
  private Provider<AuthInfo> provideAuthInfoProvider;
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Only Builder.build() calls this, passing itself after its checks; the assert runs only when
   * assertions are enabled, so a null builder would otherwise fail at the first builder field read
   * in initialize().
   */
  private DaggerOauthLoginComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set activityModule and appComponent, optionally override the other modules, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Builds the provider graph in dependency order: each create call captures the provider objects
   * it is given at that moment, so a field must be assigned before any line that passes it on.
   * Moving the IWXAPI line above the Context line, for example, would hand that factory a null
   * provider. No dependency value is produced here, only wiring, so modules and AppComponent are
   * first asked for values when an inject or context method runs.
   */
  private void initialize(final Builder builder) {  
    // Scoped, so the first Context obtained from ActivityModule is reused by context(),
    // activityContext(), IWXAPI and AuthInfo for as long as this component lives.
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Delegates to AppComponent on every get() instead of caching, so whatever scoping
    // AppComponent gives Repository carries over; a null return throws NullPointerException with
    // the given message.
    this.dataRepositoryProvider = new Factory<Repository>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Repository get() {    
        return Preconditions.checkNotNull(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideIWXAPIProvider = ScopedProvider.create(WechatLoginModule_ProvideIWXAPIFactory.create(builder.wechatLoginModule, provideActivityContextProvider));
    // uiThread and executorThread share the Scheduler type, so the only thing keeping them apart
    // is which AppComponent method each Factory calls; swapping them would swap the schedulers
    // handed to every use case below.
    this.uiThreadProvider = new Factory<Scheduler>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Scheduler get() {    
        return Preconditions.checkNotNull(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.executorThreadProvider = new Factory<Scheduler>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Scheduler get() {    
        return Preconditions.checkNotNull(appComponent.executorThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The WeChat use case depends on the scoped IWXAPI, which in turn depends on the scoped
    // Context, so all three are built on the first get() and then reused.
    this.provideWechatLoginUsecaseProvider = ScopedProvider.create(WechatLoginModule_ProvideWechatLoginUsecaseFactory.create(builder.wechatLoginModule, dataRepositoryProvider, provideIWXAPIProvider, uiThreadProvider, executorThreadProvider));
    this.provideUserInfoUsecaseProvider = ScopedProvider.create(UserInfoModule_ProvideUserInfoUsecaseFactory.create(builder.userInfoModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    // WechatPresenter and WeiboPresenter both take provideUserInfoUsecaseProvider, so within one
    // component they share a single UserInfoUsecase. UserPresenter, JpushPresenter,
    // RegisterPresenter and AccountAndSafePresenter share it too.
    this.wechatPresenterProvider = WechatPresenter_Factory.create(provideWechatLoginUsecaseProvider, provideUserInfoUsecaseProvider);
    this.provideAuthInfoProvider = ScopedProvider.create(WeiboLoginModule_ProvideAuthInfoFactory.create(builder.weiboLoginModule, provideActivityContextProvider));
    this.provideWeiboLoginUsecaseProvider = ScopedProvider.create(WeiboLoginModule_ProvideWeiboLoginUsecaseFactory.create(builder.weiboLoginModule, dataRepositoryProvider, provideAuthInfoProvider, uiThreadProvider, executorThreadProvider));
    this.weiboPresenterProvider = WeiboPresenter_Factory.create(provideWeiboLoginUsecaseProvider, provideUserInfoUsecaseProvider);
    this.userPresenterProvider = UserPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.jpushPresenterProvider = JpushPresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.provideLoginUsecaseProvider = ScopedProvider.create(LoginModule_ProvideLoginUsecaseFactory.create(builder.loginModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.loginPresenterProvider = LoginPresenter_Factory.create(provideLoginUsecaseProvider);
    this.provideDevSwitchUsecaseProvider = ScopedProvider.create(DevSwitchModule_ProvideDevSwitchUsecaseFactory.create(builder.devSwitchModule, dataRepositoryProvider));
    this.devSwitchPresenterProvider = DevSwitchPresenter_Factory.create(provideDevSwitchUsecaseProvider);
    // LoginActivity needs six presenter providers, and all must already be assigned, which is why
    // this line comes after the dev-switch presenter.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(wechatPresenterProvider, weiboPresenterProvider, userPresenterProvider, jpushPresenterProvider, loginPresenterProvider, devSwitchPresenterProvider);
    this.provideVCodeUsecaseProvider = ScopedProvider.create(VcodeModule_ProvideVCodeUsecaseFactory.create(builder.vcodeModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.vcodePresenterProvider = VcodePresenter_Factory.create(provideVCodeUsecaseProvider);
    // RegisterUsecase comes from its own factory rather than a module and is not wrapped in
    // ScopedProvider here; noOp() supplies a members injector that injects nothing.
    this.registerUsecaseProvider = RegisterUsecase_Factory.create(MembersInjectors.noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    this.phoneRegisterPresenterProvider = PhoneRegisterPresenter_Factory.create(registerUsecaseProvider);
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(jpushPresenterProvider, vcodePresenterProvider, phoneRegisterPresenterProvider);
    this.wXEntryActivityMembersInjector = WXEntryActivity_MembersInjector.create(wechatPresenterProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(provideLoginUsecaseProvider, provideUserInfoUsecaseProvider);
    // ShakePresenter_Factory.create() takes no providers, so the shake presenter depends on
    // nothing in this graph.
    this.registerOrLoginActivityMembersInjector = RegisterOrLoginActivity_MembersInjector.create(registerPresenterProvider, devSwitchPresenterProvider, ShakePresenter_Factory.create());
    this.registerUserInfoAMembersInjector = RegisterUserInfoA_MembersInjector.create(registerPresenterProvider, jpushPresenterProvider);
    this.accountAndSafePresenterProvider = AccountAndSafePresenter_Factory.create(provideUserInfoUsecaseProvider);
    this.safeAndAccountActivityMembersInjector = SafeAndAccountActivity_MembersInjector.create(accountAndSafePresenterProvider, wechatPresenterProvider, weiboPresenterProvider);
  }

  /**
   * Uses the same scoped provider as activityContext(), so both methods return the same Context
   * instance.
   */
  @Override
  public Context context() {    
    return provideActivityContextProvider.get();
  }

  /**
   * Fills LoginActivity's injected fields with the WeChat, Weibo, user, JPush, login and
   * dev-switch presenters.
   */
  @Override
  public void inject(LoginActivity activity) {    
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the JPush, Vcode and phone-register presenters.
   */
  @Override
  public void inject(RegisterActivity activity) {    
    registerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets only WechatPresenter; through the same component instance it shares the scoped WeChat use
   * case with LoginActivity.
   */
  @Override
  public void inject(WXEntryActivity activity) {    
    wXEntryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the register, dev-switch and shake presenters.
   */
  @Override
  public void inject(RegisterOrLoginActivity activity) {    
    registerOrLoginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the register and JPush presenters.
   */
  @Override
  public void inject(RegisterUserInfoA activity) {    
    registerUserInfoAMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the account-and-safe, WeChat and Weibo presenters.
   */
  @Override
  public void inject(SafeAndAccountActivity activity) {    
    safeAndAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {    
    return provideActivityContextProvider.get();
  }

  /**
   * Collects module instances. activityModule and appComponent have no default; build() creates
   * the other six with their no-argument constructors when they are left unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private WechatLoginModule wechatLoginModule;
    private WeiboLoginModule weiboLoginModule;
    private UserInfoModule userInfoModule;
    private DevSwitchModule devSwitchModule;
    private VcodeModule vcodeModule;
    private LoginModule loginModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks activityModule first, so if both required parts are missing the exception names
     * ActivityModule. Example: builder().activityModule(m).appComponent(a).build() fills in new
     * Wechat, UserInfo, Weibo, Login, DevSwitch and Vcode modules before constructing the
     * component.
     */
    public OauthLoginComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (wechatLoginModule == null) {
        this.wechatLoginModule = new WechatLoginModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (weiboLoginModule == null) {
        this.weiboLoginModule = new WeiboLoginModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (devSwitchModule == null) {
        this.devSwitchModule = new DevSwitchModule();
      }
      if (vcodeModule == null) {
        this.vcodeModule = new VcodeModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOauthLoginComponent(this);
    }
  
    /**
     * Each setter rejects null at once through checkNotNull, so passing null throws
     * NullPointerException instead of letting build() fall back to a default. Setters return this
     * for chaining, and a later call replaces an earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder wechatLoginModule(WechatLoginModule wechatLoginModule) {  
      this.wechatLoginModule = Preconditions.checkNotNull(wechatLoginModule);
      return this;
    }
  
    public Builder weiboLoginModule(WeiboLoginModule weiboLoginModule) {  
      this.weiboLoginModule = Preconditions.checkNotNull(weiboLoginModule);
      return this;
    }
  
    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }
  
    public Builder devSwitchModule(DevSwitchModule devSwitchModule) {  
      this.devSwitchModule = Preconditions.checkNotNull(devSwitchModule);
      return this;
    }
  
    public Builder vcodeModule(VcodeModule vcodeModule) {  
      this.vcodeModule = Preconditions.checkNotNull(vcodeModule);
      return this;
    }
  
    public Builder loginModule(LoginModule loginModule) {  
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  
    /**
     * Required: AppComponent supplies Repository and both Schedulers to every use case here.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
