/*
 * Implements AppComponent by wiring AppModule factories into providers. Builder requires an
 * AppModule, and build passes it to the constructor, which runs initialize once. The application,
 * ApiSp and repository providers are wrapped in ScopedProvider, so each hands out a single cached
 * instance per component. The other providers call their factory on every get().
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.entities.Oauth;
import com.soltabex.iranshao.injector.modules.AppModule;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideApiSpFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideApplicationContextFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideDataRepositoryFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideExecutorThreadFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideUiThreadFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideUserPostViewFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideWechatOauthFactory;
import com.soltabex.iranshao.injector.modules.AppModule_ProvideWeiboOauthFactory;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.RestDataSource;
import com.soltabex.iranshao.rest.RestDataSource_Factory;
import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MainApplication> provideApplicationContextProvider;

  private Provider<ApiSp> provideApiSpProvider;

  private Provider<BriteDatabase> provideUserPostViewProvider;

  private Provider<Oauth> provideWechatOauthProvider;

  private Provider<Oauth> provideWeiboOauthProvider;

  private Provider<RestDataSource> restDataSourceProvider;

  private Provider<Repository> provideDataRepositoryProvider;

  private Provider<Scheduler> provideUiThreadProvider;

  private Provider<Scheduler> provideExecutorThreadProvider;

  /**
   * Only Builder.build calls this; the assert is checked only when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: RestDataSource's factory takes the ApiSp, post-view database and two
   * Oauth providers, so they must be assigned first. The repository factory then needs
   * restDataSourceProvider.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideApiSpProvider = ScopedProvider.create(AppModule_ProvideApiSpFactory.create(builder.appModule));

    // These three are unscoped, so each RestDataSource that is built gets a fresh call to the
    // module method.
    this.provideUserPostViewProvider = AppModule_ProvideUserPostViewFactory.create(builder.appModule);

    this.provideWechatOauthProvider = AppModule_ProvideWechatOauthFactory.create(builder.appModule);

    this.provideWeiboOauthProvider = AppModule_ProvideWeiboOauthFactory.create(builder.appModule);

    // RestDataSource is unscoped; app-wide sharing comes only from the scoped repository that
    // receives it.
    this.restDataSourceProvider =
        RestDataSource_Factory.create(
            provideApiSpProvider,
            provideUserPostViewProvider,
            provideWechatOauthProvider,
            provideWeiboOauthProvider);

    // Wrapping in ScopedProvider caches the first repository, so every dataRepository() call
    // returns that same object.
    this.provideDataRepositoryProvider = ScopedProvider.create(AppModule_ProvideDataRepositoryFactory.create(builder.appModule, restDataSourceProvider));

    // Both schedulers are unscoped; each uiThread() or executorThread() call goes back to the
    // module method.
    this.provideUiThreadProvider = AppModule_ProvideUiThreadFactory.create(builder.appModule);

    this.provideExecutorThreadProvider = AppModule_ProvideExecutorThreadFactory.create(builder.appModule);
  }

  @Override
  public MainApplication app() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Repository dataRepository() {
    return provideDataRepositoryProvider.get();
  }

  @Override
  public ApiSp apiSp() {
    return provideApiSpProvider.get();
  }

  @Override
  public Scheduler uiThread() {
    return provideUiThreadProvider.get();
  }

  @Override
  public Scheduler executorThread() {
    return provideExecutorThreadProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // There is no default AppModule, so forgetting appModule() fails here with the module's name
      // in the message.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once, not when build is called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
