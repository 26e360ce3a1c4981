/*
 * Retrofit endpoints that load the country and district lists as parsed JSON.
 */
package com.soltabex.iranshao.rest;

import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface ApiTool {
  /**
   * With no leading slash, these paths resolve relative to the base URL's path.
   */
  @GET("api/web/regions/nationalities.json")
  Observable<CountryResponse> country();

  @GET("api/web/regions/district.json")
  Observable<CityResponse> city();
}
