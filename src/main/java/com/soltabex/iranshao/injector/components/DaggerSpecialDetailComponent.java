/*
 * Assembles the Dagger graph that injects SpecialListA with a list presenter and a share
 * presenter. Builder.build() requires an ActivityModule and an AppComponent, and creates a
 * SpecialDetailModule when none is given. initialize() then links the AppComponent-backed
 * repository and scheduler factories into two use case paths: a scoped one from
 * SpecialDetailModule, and an unscoped TrainDetailInfoUseCase built directly from its factory. The
 * activity context is cached once per component.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.SpecialDetailUsecase;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.TrainDetailInfoUseCase_Factory;
import com.soltabex.iranshao.activity.SpecialListA;
import com.soltabex.iranshao.activity.SpecialListA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.SpecialDetailModule;
import com.soltabex.iranshao.injector.modules.SpecialDetailModule_ProvideFindFriendUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SpecialListPresenter;
import com.soltabex.iranshao.mvp.presenters.SpecialListPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSpecialDetailComponent implements SpecialDetailComponent {
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<SpecialDetailUsecase> provideFindFriendUsecaseProvider;
  private Provider<SpecialListPresenter> specialListPresenterProvider;
  private Provider<TrainDetailInfoUseCase> trainDetailInfoUseCaseProvider;
  private Provider<SharePresenter> sharePresenterProvider;
  private Provider<Context> provideActivityContextProvider;
  /**
   * The single injector for SpecialListA, reading from specialListPresenterProvider and
   * sharePresenterProvider each time inject() is called.
   */
  private MembersInjector<SpecialListA> specialListAMembersInjector;

  private DaggerSpecialDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityContextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Every get() calls the AppComponent again instead of keeping the result. A null result fails
    // fast with a NullPointerException carrying the message shown.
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
    // The module's use case is memoized: every SpecialListPresenter obtained through this
    // component receives the same instance.
    this.provideFindFriendUsecaseProvider =
        ScopedProvider.create(SpecialDetailModule_ProvideFindFriendUsecaseFactory.create(
            builder.specialDetailModule,
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider));
    this.specialListPresenterProvider =
        SpecialListPresenter_Factory.create(provideFindFriendUsecaseProvider);
    // Unlike the use case above, this one is not scoped, and the noOp injector means no member
    // injection follows construction. It shares the same repository and scheduler factories.
    this.trainDetailInfoUseCaseProvider =
        TrainDetailInfoUseCase_Factory.create(
            MembersInjectors.<TrainDetailInfoUseCase>noOp(),
            dataRepositoryProvider,
            uiThreadProvider,
            executorThreadProvider);
    // The share presenter depends only on the unscoped TrainDetailInfoUseCase path, not on the
    // module-provided use case.
    this.sharePresenterProvider =
        SharePresenter_Factory.create(trainDetailInfoUseCaseProvider);
    this.specialListAMembersInjector =
        SpecialListA_MembersInjector.create(
            specialListPresenterProvider, sharePresenterProvider);
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SpecialListA activity) {
    specialListAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {
    return this.provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SpecialDetailModule specialDetailModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule is checked first, so if both required parts are missing, the exception names
     * ActivityModule.
     */
    public SpecialDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (specialDetailModule == null) {
        this.specialDetailModule = new SpecialDetailModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Replaces the default SpecialDetailModule that build() would otherwise create.
     */
    public Builder specialDetailModule(SpecialDetailModule specialDetailModule) {
      this.specialDetailModule = Preconditions.checkNotNull(specialDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
