/*
 * An id and a name for one region.
 */
package com.soltabex.iranshao.entities;

public class Region {
    public String id;
    public String name;

    @Override
    public String toString() {
        return "Region{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
