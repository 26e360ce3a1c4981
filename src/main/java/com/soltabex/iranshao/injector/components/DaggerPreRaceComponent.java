/*
 * Wires CalendarDayListF to a PreRacePresenter through Dagger. The Builder takes an AppComponent
 * and an optional PreRaceModule. initialize() chains AppComponent's Repository and its two
 * Schedulers into the module's scoped PreRaceUseCases, and inject() fills the fragment from that
 * chain. The use case is cached per component, so fragments injected by one component instance
 * share it.
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.PreRaceUseCases;
import com.soltabex.iranshao.fragment.CalendarDayListF;
import com.soltabex.iranshao.fragment.CalendarDayListF_MembersInjector;
import com.soltabex.iranshao.injector.modules.PreRaceModule;
import com.soltabex.iranshao.injector.modules.PreRaceModule_ProvideVoteUpDownUsecaseFactory;
import com.soltabex.iranshao.mvp.presenters.PreRacePresenter;
import com.soltabex.iranshao.mvp.presenters.PreRacePresenter_Factory;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerPreRaceComponent implements PreRaceComponent {
  private MembersInjector<CalendarDayListF> calendarDayListFMembersInjector;
  private Provider<PreRaceUseCases> provideVoteUpDownUsecaseProvider;
  private Provider<Repository> dataRepositoryProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Scheduler> executorThreadProvider;
  private Provider<PreRacePresenter> preRacePresenterProvider;

  private DaggerPreRaceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the three AppComponent-backed factories must be assigned before the module
   * factory captures them, and the presenter provider before the fragment injector. Those
   * factories call AppComponent on every get() and throw NullPointerException on a null result.
   */
  private void initialize(final Builder builder) {  
    this.dataRepositoryProvider = new Factory<Repository>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Repository get() {    
        return Preconditions.checkNotNull(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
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
    // ScopedProvider keeps the first PreRaceUseCases it builds, so every PreRacePresenter obtained
    // from this component gets that same instance.
    this.provideVoteUpDownUsecaseProvider = ScopedProvider.create(PreRaceModule_ProvideVoteUpDownUsecaseFactory.create(builder.preRaceModule, dataRepositoryProvider, uiThreadProvider, executorThreadProvider));
    this.preRacePresenterProvider = PreRacePresenter_Factory.create(provideVoteUpDownUsecaseProvider);
    this.calendarDayListFMembersInjector = CalendarDayListF_MembersInjector.create(preRacePresenterProvider);
  }

  @Override
  public void inject(CalendarDayListF fragment) {    
    calendarDayListFMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PreRaceModule preRaceModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * PreRaceModule defaults to a new instance when unset; appComponent has no default, so without
     * it build() throws IllegalStateException.
     */
    public PreRaceComponent build() {  
      if (preRaceModule == null) {
        this.preRaceModule = new PreRaceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreRaceComponent(this);
    }
  
    /**
     * checkNotNull makes a null argument throw at once instead of falling back to the default
     * module.
     */
    public Builder preRaceModule(PreRaceModule preRaceModule) {  
      this.preRaceModule = Preconditions.checkNotNull(preRaceModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
