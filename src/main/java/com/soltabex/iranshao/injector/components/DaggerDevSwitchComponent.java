/*
 * Builds the object graph for SettingActivity and injects its three presenters. The Builder needs
 * an ActivityModule and an AppComponent and creates a DevSwitchModule when none is given.
 * initialize() then wires the providers once, in dependency order. The repository feeds a single
 * cached DevSwitchUsecase for the dev-switch presenter. The repository and both schedulers also
 * feed an uncached UserInfoUsecase factory that the version and user presenters share. inject()
 * forwards to one members injector that takes all three presenter providers.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.DevSwitchUsecase;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.UserInfoUsecase_Factory;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.SettingActivity_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.DevSwitchModule;
import com.soltabex.iranshao.injector.modules.DevSwitchModule_ProvideDevSwitchUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerDevSwitchComponent implements DevSwitchComponent {
  private MembersInjector<SettingActivity> settingActivityMembersInjector;
  private Provider<Context> provideActivityContextProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<DevSwitchUsecase> provideDevSwitchUsecaseProvider;
  private Provider<DevSwitchPresenter> devSwitchPresenterProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<UserInfoUsecase> userInfoUsecaseProvider;
  private Provider<VersionPresenter> versionPresenterProvider;
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * The assert only runs when assertions are enabled; build() always passes a non-null builder.
   */
  private DaggerDevSwitchComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create() call captures the provider fields as they are at that moment, so every provider
   * must be assigned before its consumers. The scheduler providers can come after the dev-switch
   * lines because that use case needs only the repository.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Nothing is cached here: every get() calls the AppComponent again and throws a
    // NullPointerException with the message if the result is null. The two scheduler providers
    // below work the same way.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {  
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider keeps the first DevSwitchUsecase, so repeated injections share one instance
    // built from a single repository lookup.
    this.provideDevSwitchUsecaseProvider = ScopedProvider.create(DevSwitchModule_ProvideDevSwitchUsecaseFactory.create(builder.devSwitchModule, dataRepositoryProvider));
    this.devSwitchPresenterProvider = DevSwitchPresenter_Factory.create(provideDevSwitchUsecaseProvider);
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {  
        return Preconditions.checkNotNull(
            appComponent.uiThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {  
        return Preconditions.checkNotNull(
            appComponent.executorThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This factory is not wrapped in ScopedProvider, so the version presenter and the user
    // presenter each obtain the use case from it separately. The noOp members injector means no
    // fields of UserInfoUsecase are injected after construction.
    this.userInfoUsecaseProvider = UserInfoUsecase_Factory.create(MembersInjectors.<UserInfoUsecase>noOp(), dataRepositoryProvider, uiThreadProvider, executorThreadProvider);
    this.versionPresenterProvider = VersionPresenter_Factory.create(userInfoUsecaseProvider);
    this.userPresenterProvider = UserPresenter_Factory.create(userInfoUsecaseProvider);
    // One injector fills all three presenters, so a single inject() call wires the whole settings
    // screen.
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(devSwitchPresenterProvider, versionPresenterProvider, userPresenterProvider);
  }

  /**
   * context() and activityContext() read the same scoped provider and return the same Context.
   */
  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SettingActivity activity) {  
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private DevSwitchModule devSwitchModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * A missing ActivityModule throws first, then a default DevSwitchModule is created if needed,
     * then a missing AppComponent throws. For example, builder().appComponent(c).build() fails
     * with the ActivityModule name in the message.
     */
    public DevSwitchComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (devSwitchModule == null) {
        this.devSwitchModule = new DevSwitchModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevSwitchComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder devSwitchModule(DevSwitchModule devSwitchModule) {  
      this.devSwitchModule = Preconditions.checkNotNull(devSwitchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
