/*
 * Builds RestDataSource from four providers: the ApiSp, the BriteDatabase and two Oauth values.
 * Nothing here caches, so whether instances are shared depends on what each provider returns.
 */
package com.soltabex.iranshao.rest;

import com.soltabex.iranshao.entities.Oauth;
import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RestDataSource. Every get() asks each provider again and builds a new data
 * source.
 */
public final class RestDataSource_Factory implements Factory<RestDataSource> {
  private final Provider<ApiSp> apiSpProvider;
  private final Provider<BriteDatabase> dbOfUserPostViewProvider;
  /**
   * Both Oauth providers share one type, so only the constructor's argument order tells the wechat
   * one from the weibo one.
   */
  private final Provider<Oauth> wechatOauthProvider;
  private final Provider<Oauth> weiboOauthProvider;

  public RestDataSource_Factory(
      Provider<ApiSp> apiSpProvider,
      Provider<BriteDatabase> dbOfUserPostViewProvider,
      Provider<Oauth> wechatOauthProvider,
      Provider<Oauth> weiboOauthProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // throws NullPointerException at the first get().
    assert apiSpProvider != null;
    this.apiSpProvider = apiSpProvider;
    assert dbOfUserPostViewProvider != null;
    this.dbOfUserPostViewProvider = dbOfUserPostViewProvider;
    assert wechatOauthProvider != null;
    this.wechatOauthProvider = wechatOauthProvider;
    assert weiboOauthProvider != null;
    this.weiboOauthProvider = weiboOauthProvider;
  }

  @Override
  public RestDataSource get() {
    // Values are passed in the order apiSp, database, wechat Oauth, then weibo Oauth, which must
    // match RestDataSource's constructor.
    return new RestDataSource(
        apiSpProvider.get(),
        dbOfUserPostViewProvider.get(),
        wechatOauthProvider.get(),
        weiboOauthProvider.get());
  }

  public static Factory<RestDataSource> create(
      Provider<ApiSp> apiSpProvider,
      Provider<BriteDatabase> dbOfUserPostViewProvider,
      Provider<Oauth> wechatOauthProvider,
      Provider<Oauth> weiboOauthProvider) {
    return new RestDataSource_Factory(
        apiSpProvider, dbOfUserPostViewProvider, wechatOauthProvider, weiboOauthProvider);
  }
}
