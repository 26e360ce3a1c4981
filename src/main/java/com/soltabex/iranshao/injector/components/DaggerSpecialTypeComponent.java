/*
 * Wires a Dagger graph that gives SpecialTypeA its one presenter. The Builder must receive an
 * ActivityModule and an AppComponent, and supplies a default SpecialTypeModule when none is set.
 * initialize() turns the AppComponent's repository and UI and executor schedulers into providers,
 * feeds them to the module's use case factory, caches that use case per component, and builds the
 * presenter provider on top of it. The members injector reads that presenter provider when
 * inject() is called.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.SpecialTypeUsecase;
import com.soltabex.iranshao.activity.SpecialTypeA;
import com.soltabex.iranshao.activity.SpecialTypeA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.SpecialTypeModule;
import com.soltabex.iranshao.injector.modules.SpecialTypeModule_ProvideFindFriendUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.SpecialTypePresenter;
import com.soltabex.iranshao.mvp.presenters.SpecialTypePresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSpecialTypeComponent implements SpecialTypeComponent {
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  /**
   * Holds the SpecialTypeUsecase produced by SpecialTypeModule; once first requested, the same
   * object serves every presenter from this component.
   */
  private Provider<SpecialTypeUsecase> provideFindFriendUsecaseProvider;
  private Provider<SpecialTypePresenter> specialTypePresenterProvider;
  private Provider<Context> provideActivityContextProvider;
  private MembersInjector<SpecialTypeA> specialTypeAMembersInjector;

  private DaggerSpecialTypeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Cached after the first get(), so both context accessors below return the same Context
    // obtained from the ActivityModule.
    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Holds its own copy of the AppComponent taken when initialize() runs. get() re-queries it on
    // every call and throws NullPointerException if the result is null.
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
    this.provideFindFriendUsecaseProvider =
        ScopedProvider.create(SpecialTypeModule_ProvideFindFriendUsecaseFactory.create(
            builder.specialTypeModule,
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider));
    this.specialTypePresenterProvider =
        SpecialTypePresenter_Factory.create(provideFindFriendUsecaseProvider);
    // SpecialTypeA gets only this presenter provider, unlike the other list components that also
    // wire a second presenter.
    this.specialTypeAMembersInjector =
        SpecialTypeA_MembersInjector.create(specialTypePresenterProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SpecialTypeA activity) {
    specialTypeAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return this.provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SpecialTypeModule specialTypeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the ActivityModule and the AppComponent are mandatory, and either one missing throws
     * IllegalStateException naming its class. A missing SpecialTypeModule is replaced by a new
     * default one.
     */
    public SpecialTypeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (specialTypeModule == null) {
        this.specialTypeModule = new SpecialTypeModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialTypeComponent(this);
    }

    /**
     * Null is refused here with a NullPointerException, so build() only ever sees null for setters
     * that were never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder specialTypeModule(SpecialTypeModule specialTypeModule) {
      this.specialTypeModule = Preconditions.checkNotNull(specialTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
