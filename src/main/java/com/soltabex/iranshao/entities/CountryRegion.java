/*
 * Region node with a name, a string id and a list of City children, forming a two-level tree;
 * toString recurses into each child's toString.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class CountryRegion {
    public String name;
    public String id;
    public ArrayList<City> children;
     //{"name":"American Samoa","id":"3"}]}
    @Override
    public String toString() {
        return "CountryRegion{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", children=" + children +
                '}';
    }
}
