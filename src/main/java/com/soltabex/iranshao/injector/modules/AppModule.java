/*
 * Dagger module built around the one MainApplication passed in. The application, ApiSp and the
 * repository are @Singleton, so a component of that scope makes each once. The post-view database,
 * oauth keys and schedulers are unscoped, so every injection calls their method again, and each
 * user of the post-view database gets its own helper and BriteDatabase.
 */
package com.soltabex.iranshao.injector.modules;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.entities.Oauth;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.RestDataSource;
import com.soltabex.iranshao.rest.database.UserDBConst;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The application-wide objects: the application, stored settings, the post-view database, the
 * oauth keys, the repository and the two schedulers that every use case works with.
 */
@dagger.Module
public class AppModule {

  private final MainApplication application;

  public AppModule(MainApplication application) {
    this.application = application;
  }

  @Singleton
  @Provides
  MainApplication provideApplicationContext() {
    return application;
  }

  @Singleton
  @Provides
  ApiSp provideApiSp() {
    return new ApiSp(application);
  }

  /**
   * The posts the user has viewed, in the postview table of UserDBConst.DB_NAME. Queries run on
   * the io scheduler.
   */
  @Provides
  @Named("userpostview")
  BriteDatabase provideUserPostView() {
    // Version 1: onCreate runs only when the database file does not exist yet, so a changed CREATE
    // statement does not reach a database already on the device.
    SQLiteOpenHelper helper = new SQLiteOpenHelper(application, UserDBConst.DB_NAME, null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + UserDBConst.TABLE + " ("
            + UserDBConst.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + UserDBConst.USER_SLUG + " TEXT, "
            + UserDBConst.WEB_VIEW_ID + " TEXT, "
            + UserDBConst.WEB_VIEW_REFER + " TEXT)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return SqlBrite.create().wrapDatabaseHelper(helper, Schedulers.io());
  }

  @Provides
  @Named("wechatOauth")
  Oauth provideWechatOauth() {
    return new Oauth("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
  }

  @Provides
  @Named("weiboOauth")
  Oauth provideWeiboOauth() {
    return new Oauth("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
  }

  @Singleton
  @Provides
  Repository provideDataRepository(RestDataSource restDataSource) {
    // Binds the Repository type to RestDataSource, which Dagger must build by injection; every
    // Repository user in the component shares that one instance.
    return restDataSource;
  }

  @Provides
  @Named("ui_thread")
  Scheduler provideUiThread() {
    // Android's main thread, the only thread allowed to touch views.
    return AndroidSchedulers.mainThread();
  }

  @Provides
  @Named("executor_thread")
  Scheduler provideExecutorThread() {
    // Rx's io scheduler, a growing thread pool suited to blocking network and disk work.
    return Schedulers.io();
  }
}
