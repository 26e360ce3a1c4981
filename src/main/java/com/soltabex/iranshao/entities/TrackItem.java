/*
 * One recorded track point: creation time, radius, speed, direction, floor, location time and
 * coordinates. toString prints every field.
 */
package com.soltabex.iranshao.entities;

public class TrackItem {

    /**
     * create_time : 2016-10-27T09:17:05Z,轨迹点创建时间
     * radius : 5,
     * speed : 1.2151953419837561,速度
     * direction : 0,方向
     * floor : 0,
     * loc_time : 定位时间
     * longitude : 经度
     * latitude : 纬度
     */

    public String create_time;
    public double radius;
    public double speed;
    public int direction;
    public double floor;
    /**
     * An int, unlike create_time, which holds ISO 8601 text.
     */
    public int loc_time;
    /**
     * Longitude comes before latitude here; keep the order straight when building map points.
     */
    public double longitude;
    public double latitude;

    @Override
    public String toString() {
        return "TrackItem{" +
                "create_time='" + create_time + '\'' +
                ", radius=" + radius +
                ", speed=" + speed +
                ", direction=" + direction +
                ", floor=" + floor +
                ", loc_time=" + loc_time +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
