/*
 * Retrofit endpoint that fetches one page of recorded track history for a single tracked entity
 * between a start and end time. The parsed reply arrives through an RxJava Observable.
 */
package com.soltabex.iranshao.rest;

import com.soltabex.iranshao.entities.BMapHistoryResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiBMap {

  /**
   * The leading slash makes Retrofit resolve this path from the host root. Times are plain ints,
   * and page_size and page_index select one page of the results.
   */
  @GET("/trace/v2/track/gethistory")
  Observable<BMapHistoryResponse> gethistory(@Query("ak") String access_token,
                                             @Query("service_id") String uid, @Query("entity_name") String entity_name,
                                             @Query("start_time") int start_time, @Query("end_time") int end_time,
                                             @Query("page_size") int page_size, @Query("page_index") int page_index);
}
