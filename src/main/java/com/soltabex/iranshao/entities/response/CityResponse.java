/*
 * Wraps a list of CountryRegion entries in regions, and toString relies on each element's own
 * toString for its text.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.CountryRegion;

import java.util.ArrayList;

public class CityResponse {

    public ArrayList<CountryRegion> regions;

    @Override
    public String toString() {
        return "CityResponse{" +
                "regions=" + regions +
                '}';
    }
}
