/*
 * Lists run totals per month with the largest single-month distance across the list. Dividing a
 * month's distance by that maximum gives its bar height, e.g. 30.0 against 120.0 is a quarter.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Run statistics per month; max_month_distance scales the bars.
 */
public class StatisticsMonthsResponse {
    /**
     * A value of 0 (no runs, or unset) turns that double division into NaN or infinity, so test
     * for it before dividing.
     */
    private double max_month_distance;
    private List<StatsMonthsBean> stats_months;

    public double getMax_month_distance() {
        return max_month_distance;
    }

    public List<StatsMonthsBean> getStats_months() {
        return stats_months;
    }

    public static class StatsMonthsBean {
        private String month;
        private int times;
        private int calories;
        private double distance;
        private String duration;
        private String pace;

        public String getMonth() {
            return month;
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
