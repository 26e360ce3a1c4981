/*
 * Represents one run in a month-grouped list, with fields named as in the JSON sample below plus
 * month grouping values. toString prints the run fields but leaves out isMonthFirst, monthRunSum
 * and monthDistance.
 */
package com.soltabex.iranshao.entities;

public class RunInfoExercise {
    /**
     * month : 2016年11月9日,yyyy年MM月dd日
     * distance : 8.55,跑步距离
     * duration : 01:06:04,用时
     * pace : 07′44″,配速
     * calories : 536.55,卡路里
     * id : 358613,跑步ID
     * provider : amap,数据来源
     * has_track : true,是否有轨迹
     * similar_key : last-week-292-1,同一类训练的标识
     * done_at : 2016-11-09T23:01:20Z, 时间的格式
     * <p/>
     * monthDistance 是跑步的月距离，isMonthFirst是否是每个月的第一条
     */
    public boolean isMonthFirst;
    public int monthRunSum;
    public double monthDistance;
    public String month;
    /**
     * distance is numeric (8.55 in the sample), while duration and pace stay preformatted text
     * such as 01:06:04 and 07′44″.
     */
    public double distance;
    public String duration;
    public String pace;
    public double calories;
    /**
     * id is kept as a String even though the sample value is numeric.
     */
    public String id;
    public String provider;
    public boolean has_track;
    public String similar_key;
    public boolean ignored;
    public boolean groupHasIgnored;
    public String done_at;

    @Override
    public String toString() {
        return "RunInfoExercise{" +
                "id='" + id + '\'' +
                ", month='" + month + '\'' +
                ", distance=" + distance +
                ", duration='" + duration + '\'' +
                ", pace='" + pace + '\'' +
                ", calories=" + calories +
                ", done_at='" + done_at + '\'' +
                ", provider='" + provider + '\'' +
                ", has_track=" + has_track +
                ", similar_key='" + similar_key + '\'' +
                ", ignored='" + ignored + '\'' +
                ", groupHasIgnored='" + groupHasIgnored + '\'' +
                '}';
    }
}
