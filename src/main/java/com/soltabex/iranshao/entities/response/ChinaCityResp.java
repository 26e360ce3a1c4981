/*
 * Wraps a list of City entries in the field regions; toString prints null when the list is absent.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.City;

import java.util.ArrayList;

public class ChinaCityResp {
    public ArrayList<City> regions;

    @Override
    public String toString() {
        return "ChinaCityResp{" +
                "regions=" + regions +
                '}';
    }
}
