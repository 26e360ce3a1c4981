package com.soltabex.iranshao.rest;

import com.soltabex.iranshao.entities.XLUserinfoResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 新浪微博 API
 */

public interface ApiWeibo {

  //获取用户信息数据
  @GET("/2/users/show.json")
  Observable<XLUserinfoResponse> userinfoXL(
      @Query("source") String source,
      @Query("access_token") String access_token,
      @Query("uid") String uid);

}
