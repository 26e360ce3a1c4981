/*
 * Wraps a list of Country entries in nationalities; toString prints the list with ArrayList's own
 * formatting, or null.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.Country;

import java.util.ArrayList;

public class CountryResponse {
    public ArrayList<Country> nationalities;

    @Override
    public String toString() {
        return "CountryResponse{" +
                "nationalities=" + nationalities +
                '}';
    }
}
