/*
 * Builds the object graph for the image screens (crop, stick-and-touch, send-message and picture
 * view) and fills their injected fields. The Builder needs an ActivityModule and an AppComponent
 * and accepts an optional DealImageModule. build() passes the Builder to the constructor, whose
 * initialize() wires every provider once, in dependency order. The repository and two schedulers
 * are pulled from the AppComponent on each request and feed a single cached DealImageUseCase,
 * which the three presenters share. Each inject() call then hands off to a prebuilt members
 * injector, and both context accessors return one cached activity Context.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.DealImageUseCase;
import com.soltabex.iranshao.activity.CropImageA;
import com.soltabex.iranshao.activity.CropImageA_MembersInjector;
import com.soltabex.iranshao.activity.PictureViewA;
import com.soltabex.iranshao.activity.PictureViewA_MembersInjector;
import com.soltabex.iranshao.activity.SendMessageA;
import com.soltabex.iranshao.activity.SendMessageA_MembersInjector;
import com.soltabex.iranshao.activity.StickAndTouchA;
import com.soltabex.iranshao.activity.StickAndTouchA_MembersInjector;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.DealImageModule;
import com.soltabex.iranshao.injector.modules.DealImageModule_ProvideDealImageUseCaseFactory;
import com.soltabex.iranshao.injector.modules.MessageModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CropImagePresenter;
import com.soltabex.iranshao.mvp.presenters.CropImagePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.PicturePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.SendMessagePresenter;
import com.soltabex.iranshao.mvp.presenters.SendMessagePresenter_Factory;
import com.soltabex.iranshao.mvp.presenters.StickAndTouchPresenter;
import com.soltabex.iranshao.mvp.presenters.StickAndTouchPresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Instances come only from Builder.build(). Every field is assigned once in initialize() and only
 * read afterwards by the accessor and inject methods.
 */
public final class DaggerDealImageComponent implements DealImageComponent {
  private MembersInjector<PictureViewA> pictureViewAMembersInjector;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<DealImageUseCase> provideDealImageUseCaseProvider;
  private Provider<CropImagePresenter> cropImagePresenterProvider;
  private MembersInjector<CropImageA> cropImageAMembersInjector;
  private Provider<StickAndTouchPresenter> stickAndTouchPresenterProvider;
  private MembersInjector<StickAndTouchA> stickAndTouchAMembersInjector;
  private Provider<SendMessagePresenter> sendMessagePresenterProvider;
  private MembersInjector<SendMessageA> sendMessageAMembersInjector;
  private Provider<Context> provideActivityContextProvider;

  /**
   * The assert only runs when the JVM has assertions enabled. build() always passes itself, so the
   * builder is never null on this path.
   */
  private DaggerDealImageComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create() call receives the current value of the provider fields it depends
   * on. A provider must therefore be assigned before anything that uses it; moving the use-case
   * line below the presenter lines would pass null into the presenter factories.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first Context it obtains, so context() and activityContext() return
    // the same object for this component's lifetime.
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Nothing is cached here: each get() asks the AppComponent again, and
    // Preconditions.checkNotNull turns a null result into a NullPointerException carrying the
    // given message.
    this.dataRepositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {  
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The two scheduler providers follow the repository pattern and differ only in which
    // AppComponent method they call.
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
    // ScopedProvider reads the repository and schedulers once, on the first get(), and then
    // returns the same DealImageUseCase. For example, injecting CropImageA and then SendMessageA
    // gives both presenters one shared instance.
    this.provideDealImageUseCaseProvider = ScopedProvider.create(DealImageModule_ProvideDealImageUseCaseFactory.create(builder.dealImageModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    // The presenter factories are not wrapped in ScopedProvider, so no presenter instance is
    // cached by this component.
    this.cropImagePresenterProvider = CropImagePresenter_Factory.create(provideDealImageUseCaseProvider);
    this.cropImageAMembersInjector = CropImageA_MembersInjector.create(cropImagePresenterProvider);
    this.stickAndTouchPresenterProvider = StickAndTouchPresenter_Factory.create(provideDealImageUseCaseProvider);
    this.stickAndTouchAMembersInjector = StickAndTouchA_MembersInjector.create(stickAndTouchPresenterProvider);
    this.sendMessagePresenterProvider = SendMessagePresenter_Factory.create(provideDealImageUseCaseProvider);
    this.sendMessageAMembersInjector = SendMessageA_MembersInjector.create(sendMessagePresenterProvider);
    // The picture presenter factory takes no providers, so PictureViewA depends on nothing from
    // the modules or the AppComponent.
    this.pictureViewAMembersInjector = PictureViewA_MembersInjector.create(PicturePresenter_Factory.create());
  }

  /**
   * context() and activityContext() read the same scoped provider and so return the identical
   * Context.
   */
  @Override
  public Context context() {  
    return provideActivityContextProvider.get();
  }

  /**
   * Each inject overload only forwards to the members injector prepared in initialize(). Which
   * presenter an activity receives is decided by that wiring, not by these methods.
   */
  @Override
  public void inject(CropImageA activity) {  
    cropImageAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StickAndTouchA activity) {  
    stickAndTouchAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SendMessageA activity) {  
    sendMessageAMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PictureViewA activity) {  
    pictureViewAMembersInjector.injectMembers(activity);
  }

  @Override
  public Context activityContext() {  
    return provideActivityContextProvider.get();
  }

  /**
   * The Builder collects modules before build(). Each setter rejects a null argument at once with
   * a NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private DealImageModule dealImageModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The checks run in field order. A missing ActivityModule throws first, a missing
     * DealImageModule is replaced by one made with its no-argument constructor, and a missing
     * AppComponent throws last. Each message carries the canonical name of the missing type.
     */
    public DealImageComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dealImageModule == null) {
        this.dealImageModule = new DealImageModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealImageComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped, because nothing in initialize() reads a
     * UserInfoModule. calendarModule and messageModule below behave the same way.
     */
    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder dealImageModule(DealImageModule dealImageModule) {  
      this.dealImageModule = Preconditions.checkNotNull(dealImageModule);
      return this;
    }

    @Deprecated
    public Builder calendarModule(CalendarModule calendarModule) {  
      Preconditions.checkNotNull(calendarModule);
      return this;
    }

    @Deprecated
    public Builder messageModule(MessageModule messageModule) {  
      Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
