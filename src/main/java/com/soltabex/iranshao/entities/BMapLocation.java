/*
 * Holds one tracked position, with the coordinates in a double array next to time, floor, radius,
 * speed and direction.
 */
package com.soltabex.iranshao.entities;

import java.util.Arrays;

public class BMapLocation {

    public double[] location;
    public int loc_time;
    public String create_time;
    public double floor;
    public double radius;
    public double speed;
    public int direction;

    @Override
    public String toString() {
        // Arrays.toString prints the coordinate values rather than the array's identity, and
        // prints null when location is unset.
        return "BMapLocation{" +
                "location=" + Arrays.toString(location) +
                ", loc_time=" + loc_time +
                ", create_time='" + create_time + '\'' +
                ", floor=" + floor +
                ", radius=" + radius +
                ", speed=" + speed +
                ", direction=" + direction +
                '}';
    }
}
