/*
 * Lists run totals per week, each week bounded by a start and end date string, with the largest
 * weekly distance across the list. Dividing a week's distance by that maximum sizes its bar, e.g.
 * 15.0 over 20.0 gives three quarters.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Run statistics per week; max_week_distance scales the bars.
 */
public class StatisticsWeeksResponse {
    /**
     * A value of 0 (no runs, or unset) makes the double division yield NaN or infinity, so test it
     * first.
     */
    private double max_week_distance;
    private List<StatsWeeksBean> stats_weeks;

    public double getMax_week_distance() {
        return max_week_distance;
    }

    public List<StatsWeeksBean> getStats_weeks() {
        return stats_weeks;
    }

    public static class StatsWeeksBean {
        /**
         * Both bounds are plain strings; nothing here parses or orders them.
         */
        private String start_date;
        private String end_date;
        private int times;
        private int calories;
        private double distance;
        private String duration;
        private String pace;

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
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
