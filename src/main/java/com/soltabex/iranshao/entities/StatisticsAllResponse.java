/*
 * Holds all-time run totals in one nested object: number of runs, calories, total and longest
 * distance, total and longest duration, and pace. Counts and distances are numbers, while
 * durations and pace are text.
 */
package com.soltabex.iranshao.entities;

/**
 * Run statistics over all time.
 */
public class StatisticsAllResponse {
    private StatsAllBean stats_all;

    public StatsAllBean getStats_all() {
        return stats_all;
    }

    public static class StatsAllBean {
        /**
         * The int and double fields read 0 when unset, so a user with no runs gets zeros rather
         * than nulls.
         */
        private int times;
        private int calories;
        private double total_distance;
        private String total_duration;
        private String pace;
        private double max_distance;
        private String max_duration;

        public int getTimes() {
            return times;
        }

        public int getCalories() {
            return calories;
        }

        public double getTotal_distance() {
            return total_distance;
        }

        public String getTotal_duration() {
            return total_duration;
        }

        public String getPace() {
            return pace;
        }

        public double getMax_distance() {
            return max_distance;
        }

        public String getMax_duration() {
            return max_duration;
        }
    }
}
