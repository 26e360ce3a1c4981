/*
 * Builds the object graph for SocietyUserListA with Dagger. The Builder collects the modules and
 * the AppComponent, build() checks them, and initialize() wires providers from the leaves upward.
 * The repository and the two schedulers are fetched from the AppComponent on each request. The two
 * use cases and the activity context are cached per component instance through ScopedProvider, and
 * each presenter provider draws on one of those cached use cases. inject() passes the activity to
 * a members injector that fills its presenter fields from those providers.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.SocietyFollowUsecase;
import com.soltabex.iranshao.SocietyUserListUsecase;
import com.soltabex.iranshao.activity.SocietyUserListA;
import com.soltabex.iranshao.activity.SocietyUserListA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule_ProvideSocietyFollowUsecaseFactory;
import com.soltabex.iranshao.injector.modules.SocietyUserListModule;
import com.soltabex.iranshao.injector.modules.SocietyUserListModule_ProvideSocietyUserListUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SocietyUserListPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyUserListPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSocietyUserListComponent implements SocietyUserListComponent {
  /**
   * Every provider field is set once, in initialize(), and afterwards only read by context(),
   * activityContext() and inject().
   */
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<SocietyUserListUsecase> provideSocietyUserListUsecaseProvider;
  private Provider<SocietyUserListPresenter> societyUserListPresenterProvider;
  private Provider<SocietyFollowUsecase> provideSocietyFollowUsecaseProvider;
  private Provider<SocietyFollowPresenter> societyFollowPresenterProvider;
  private Provider<Context> provideActivityContextProvider;
  private MembersInjector<SocietyUserListA> societyUserListAMembersInjector;

  /**
   * The constructor is private, so the only way in is Builder.build(), which has already made sure
   * activityModule and appComponent are present.
   */
  private DaggerSocietyUserListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create() call captures the provider references it is given at
   * that moment. If the use case line moved above the three AppComponent factories, it would
   * receive null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The first get() calls into ActivityModule, and later calls return that same Context, so
    // context() and activityContext() hand out one shared instance.
    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Copies builder.appComponent into its own field when created, so Builder setters called after
    // build() do not reach this component. Each get() asks the AppComponent again, and
    // checkNotNull turns a null result into a NullPointerException.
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
    // Scoped, so the repository and both schedulers are read once, on the first get(), and the
    // resulting use case is shared by every list presenter this component supplies.
    this.provideSocietyUserListUsecaseProvider =
        ScopedProvider.create(SocietyUserListModule_ProvideSocietyUserListUsecaseFactory.create(
            builder.societyUserListModule,
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider));
    // Not wrapped in ScopedProvider, so this component adds no caching of its own for the
    // presenter.
    this.societyUserListPresenterProvider =
        SocietyUserListPresenter_Factory.create(provideSocietyUserListUsecaseProvider);
    this.provideSocietyFollowUsecaseProvider =
        ScopedProvider.create(SocietyFollowModule_ProvideSocietyFollowUsecaseFactory.create(
            builder.societyFollowModule,
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider));
    this.societyFollowPresenterProvider =
        SocietyFollowPresenter_Factory.create(provideSocietyFollowUsecaseProvider);
    this.societyUserListAMembersInjector =
        SocietyUserListA_MembersInjector.create(
            societyUserListPresenterProvider, societyFollowPresenterProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SocietyUserListA activity) {
    societyUserListAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return this.provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SocietyUserListModule societyUserListModule;
    private SocietyFollowModule societyFollowModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing ActivityModule is reported before a missing AppComponent. The two feature modules
     * fall back to fresh default instances, so callers only need to supply the activity module and
     * the app component.
     */
    public SocietyUserListComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (societyUserListModule == null) {
        this.societyUserListModule = new SocietyUserListModule();
      }
      if (societyFollowModule == null) {
        this.societyFollowModule = new SocietyFollowModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocietyUserListComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of leaving the failure to build(),
     * and returns the Builder so calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder societyUserListModule(SocietyUserListModule societyUserListModule) {
      this.societyUserListModule = Preconditions.checkNotNull(societyUserListModule);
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
