/*
 * Plain holder for one map point: longitude and latitude as doubles, an integer coord_type and an
 * integer loc_time, all public and shown by toString.
 */
package com.soltabex.iranshao.entities;

public class BMapPoint {
    public double longitude;
    public double latitude;
    public int coord_type;
    public int loc_time;

    @Override
    public String toString() {
        return "BMapPoint{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", coord_type=" + coord_type +
                ", loc_time=" + loc_time +
                '}';
    }
}
