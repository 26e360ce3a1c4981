/*
 * Delivers country and city lookups, with China cities arriving through their own response type
 * and method.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.response.ChinaCityResp;
import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;

public interface CountryCityView extends View {

    void showCountry(CountryResponse response);

    void showCity(CityResponse response);

    void showChinaCity(ChinaCityResp response);

}
