/*
 * Retrofit endpoints for an OAuth2 login. One call exchanges an authorization code, with the app
 * id and secret, for an access token. Others refresh that token or read user info with an access
 * token and openid. Each call is a cold RxJava Observable, so no request is sent until it is
 * subscribed.
 */
package com.soltabex.iranshao.rest;

import com.soltabex.iranshao.entities.WXAccessTokenResponse;
import com.soltabex.iranshao.entities.WXRefreshTokenResponse;
import com.soltabex.iranshao.entities.WXUserinfoResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The caller supplies every value, including the grant_type string. The leading slashes resolve
 * each path from the base URL's host root. Both refresh methods target the same endpoint but send
 * different parameters and parse the reply as different types.
 */
public interface ApiWechat {

  // 获取Access_token
  @GET("/sns/oauth2/access_token")
  Observable<WXAccessTokenResponse> accessToken(
      @Query("appid") String appid,
      @Query("secret") String secret,
      @Query("code") String code,
      @Query("grant_type") String grant_type);


  // 刷新Access_token
  @GET("/sns/oauth2/refresh_token")
  Observable<WXRefreshTokenResponse> refreshToken(
      @Query("appid") String appid,
      @Query("grant_type") String grant_type,
      @Query("refresh_token") String refresh_token);


  // 获取userinfo数据
  @GET("/sns/userinfo")
  Observable<WXUserinfoResponse> userinfo(
      @Query("access_token") String access_token,
      @Query("openid") String openid);




  // 刷新Access_token
  @GET("/sns/oauth2/refresh_token")
  Observable<WXUserinfoResponse> updateRefreshToken(
      @Query("openid") String openid,
      @Query("grant_type") String grant_type,
      @Query("refresh_token") String refresh_token);


}
