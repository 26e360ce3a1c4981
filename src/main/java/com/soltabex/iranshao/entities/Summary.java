/*
 * Per-activity totals: exercise count, id, activity name, total distance and total duration, each
 * kept as a String and all printed by toString.
 */
package com.soltabex.iranshao.entities;

public class Summary {


    /**
     * exercises_times : 75,运动次数
     * name : kilometer,运动名称
     * id : 1,运动id
     * total_distance : 100000.0,运动距离
     * total_duration : 29:37:48,运动时间
     */
    public String exercises_times;
    public String id;
    public String name;
    /**
     * Decimal text such as 100000.0 that must be parsed before any arithmetic; total_duration is
     * likewise hh:mm:ss text.
     */
    public String total_distance;
    public String total_duration;

    @Override
    public String toString() {
        return "Summary{" +
                "exercises_times='" + exercises_times + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", total_distance='" + total_distance + '\'' +
                ", total_duration='" + total_duration + '\'' +
                '}';
    }
}
