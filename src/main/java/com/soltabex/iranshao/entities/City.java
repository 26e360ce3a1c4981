package com.soltabex.iranshao.entities;

import java.util.ArrayList;

/**
 * A city inside a CountryRegion; children holds its districts and is null when the JSON has no
 * children key.
 */
public class City {
    public String id;
    public String name;
    public ArrayList<Region> children;

    @Override
    public String toString() {
        return "City{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", children=" + children +
                '}';
    }
}
