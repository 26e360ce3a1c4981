/*
 * Supplies a shared presenter to two fragments, the registered-user and the unregistered-user
 * lists. Builder.build() needs only an AppComponent and creates a WeiboFriendModule if none is
 * given. It takes no ActivityModule, so this component offers no Context. initialize() wraps the
 * AppComponent's repository and schedulers as providers, feeds them to the module's scoped use
 * case factory, and builds one presenter provider. The members injectors of both fragments draw on
 * that one provider.
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.WeiboFriendUsecase;
import com.soltabex.iranshao.fragment.SocietyRegisterUserListfromWeiboF;
import com.soltabex.iranshao.fragment.SocietyRegisterUserListfromWeiboF_MembersInjector;
import com.soltabex.iranshao.fragment.SocietyUnRegisterUserListfromWeiboF;
import com.soltabex.iranshao.fragment.SocietyUnRegisterUserListfromWeiboF_MembersInjector;
import com.soltabex.iranshao.injector.modules.WeiboFriendModule;
import com.soltabex.iranshao.injector.modules.WeiboFriendModule_ProvideWeiboFriendUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.WeiboFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboFriendPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerWeiboFriendComponent implements WeiboFriendComponent {
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  /**
   * Scoped to this component instance, so both fragments injected from the same component end up
   * backed by one use case instance.
   */
  private Provider<WeiboFriendUsecase> provideWeiboFriendUsecaseProvider;
  private Provider<WeiboFriendPresenter> weiboFriendPresenterProvider;
  private MembersInjector<SocietyRegisterUserListfromWeiboF>
      societyRegisterUserListfromWeiboFMembersInjector;
  private MembersInjector<SocietyUnRegisterUserListfromWeiboF>
      societyUnRegisterUserListfromWeiboFMembersInjector;

  private DaggerWeiboFriendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keeps a reference to the AppComponent captured at initialization. Each get() asks it anew,
    // and checkNotNull rejects a null repository with a NullPointerException.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
            "Cannot return null from a non-@Nullable component method");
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
            appComponent.executorThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideWeiboFriendUsecaseProvider =
        ScopedProvider.create(WeiboFriendModule_ProvideWeiboFriendUsecaseFactory.create(
            builder.weiboFriendModule,
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider));
    // No ScopedProvider is added here, so this component does not cache presenters itself.
    this.weiboFriendPresenterProvider =
        WeiboFriendPresenter_Factory.create(provideWeiboFriendUsecaseProvider);
    // Both fragment injectors are built on weiboFriendPresenterProvider, so the two fragments
    // obtain their presenter from the same provider.
    this.societyRegisterUserListfromWeiboFMembersInjector =
        SocietyRegisterUserListfromWeiboF_MembersInjector.create(weiboFriendPresenterProvider);
    this.societyUnRegisterUserListfromWeiboFMembersInjector =
        SocietyUnRegisterUserListfromWeiboF_MembersInjector.create(weiboFriendPresenterProvider);
  }

  /**
   * The overloads are chosen at compile time by argument type, so each fragment class uses its own
   * injector.
   */
  @Override
  public void inject(SocietyRegisterUserListfromWeiboF fragment) {
    societyRegisterUserListfromWeiboFMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SocietyUnRegisterUserListfromWeiboF fragment) {
    societyUnRegisterUserListfromWeiboFMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WeiboFriendModule weiboFriendModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only a missing AppComponent is an error. WeiboFriendModule is optional and defaults to a new
     * instance.
     */
    public WeiboFriendComponent build() {
      if (weiboFriendModule == null) {
        this.weiboFriendModule = new WeiboFriendModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWeiboFriendComponent(this);
    }

    public Builder weiboFriendModule(WeiboFriendModule weiboFriendModule) {
      this.weiboFriendModule = Preconditions.checkNotNull(weiboFriendModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
