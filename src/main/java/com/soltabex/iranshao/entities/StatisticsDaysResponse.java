/*
 * Lists run totals per day along with the largest single-day distance across the list. A bar can
 * be sized as distance divided by that maximum, e.g. 5.0 over a maximum of 10.0 gives half height.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Run statistics per day; max_day_distance scales the bars.
 */
public class StatisticsDaysResponse {
    /**
     * A value of 0 (no runs, or unset) makes that double division yield NaN or infinity, so check
     * it first.
     */
    private double max_day_distance;
    private List<StatsDaysBean> stats_days;

    public double getMax_day_distance() {
        return max_day_distance;
    }

    public List<StatsDaysBean> getStats_days() {
        return stats_days;
    }

    public static class StatsDaysBean {
        /** yyyy-MM-dd */
        private String date;
        private int times;
        private int calories;
        private double distance;
        private String duration;
        private String pace;

        public String getDate() {
            return date;
        }

        public int getTimes() {
            return times;
        }

        public int getCalories() {
            return calories;
        }

        public double getDistance() {
            return distance;
        }

        public String getDuration() {
            return duration;
        }

        public String getPace() {
            return pace;
        }
    }
}
