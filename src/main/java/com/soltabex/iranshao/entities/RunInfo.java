/*
 * Carries one run's start time, duration, distance, training-plan day id and track data, all as
 * strings; toString prints every field.
 */
package com.soltabex.iranshao.entities;

public class RunInfo {
    /**
     * start uses the ISO 8601 UTC form shown, ending in Z.
     */
    public String start;//2016-05-10T05:53:03Z
    public String time;//时间
    public String distance;//跑的距离
    public String plan_day_id;//训练计划日ID
    public String track_data;

    @Override
    public String toString() {
        return "RunInfo{" +
                "start='" + start + '\'' +
                ", time='" + time + '\'' +
                ", distance='" + distance + '\'' +
                ", plan_day_id='" + plan_day_id + '\'' +
                ", track_data='" + track_data + '\'' +
                '}';
    }
}
