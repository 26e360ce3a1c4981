/*
 * Result of creating a custom training plan: a success flag and a nested plan, which in turn holds
 * its list of weeks. Every field is private behind a getter and setter, and the field names equal
 * the JSON keys in the sample so a field-based mapper lines them up directly. Nothing here checks
 * values, so an unset field keeps its Java default of false, 0, 0.0 or null.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class CustomPlanResponse {


    /**
     * success : true
     * train_plan : {"id":4327,"intro":null,"name":"自定义计划","distance_name":"自定义（5公里）","expect_distance":0.0,"expect_duration":0,"weeks":1,"days_per_week":1,"total_distance":100,"weekth":1,"train_plan_weeks":[{"id":38205,"weekth":1}]}
     */

    private boolean success;
    /**
     * Stays null until set; carries the created plan with its id and its week list.
     */
    private TrainPlanBean train_plan;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public TrainPlanBean getTrain_plan() {
        return train_plan;
    }

    public void setTrain_plan(TrainPlanBean train_plan) {
        this.train_plan = train_plan;
    }

    /**
     * Static nested so it can be created without an enclosing CustomPlanResponse instance.
     */
    public static class TrainPlanBean {
        /**
         * id : 4327
         * intro : null
         * name : 自定义计划
         * distance_name : 自定义（5公里）
         * expect_distance : 0.0
         * expect_duration : 0
         * weeks : 1
         * days_per_week : 1
         * total_distance : 100
         * weekth : 1
         * train_plan_weeks : [{"id":38205,"weekth":1}]
         */

        private int id;
        /**
         * May be null; the sample sends null here.
         */
        private String intro;
        private String name;
        /**
         * Display label for the distance, carried separately from the numeric expect_distance.
         */
        private String distance_name;
        /**
         * A double so fractional distances fit; the sample gives 0.0.
         */
        private double expect_distance;
        private int expect_duration;
        private int weeks;
        private int days_per_week;
        /**
         * A whole-number total, unlike the double expect_distance; the sample gives 100.
         */
        private int total_distance;
        /**
         * The plan's own weekth, distinct from the weekth stored in each week entry.
         */
        private int weekth;
        /**
         * One entry per week, each pairing a record id with a weekth; the sample has one entry
         * with id 38205 and weekth 1, alongside weeks 1.
         */
        private List<TrainPlanWeeksBean> train_plan_weeks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistance_name() {
            return distance_name;
        }

        public void setDistance_name(String distance_name) {
            this.distance_name = distance_name;
        }

        public double getExpect_distance() {
            return expect_distance;
        }

        public void setExpect_distance(double expect_distance) {
            this.expect_distance = expect_distance;
        }

        public int getExpect_duration() {
            return expect_duration;
        }

        public void setExpect_duration(int expect_duration) {
            this.expect_duration = expect_duration;
        }

        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
        }

        public int getDays_per_week() {
            return days_per_week;
        }

        public void setDays_per_week(int days_per_week) {
            this.days_per_week = days_per_week;
        }

        public int getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(int total_distance) {
            this.total_distance = total_distance;
        }

        public int getWeekth() {
            return weekth;
        }

        public void setWeekth(int weekth) {
            this.weekth = weekth;
        }

        /**
         * Returns the stored list reference, so changes made through it show up in this bean.
         */
        public List<TrainPlanWeeksBean> getTrain_plan_weeks() {
            return train_plan_weeks;
        }

        /**
         * Stores the given list without copying it; null is accepted.
         */
        public void setTrain_plan_weeks(List<TrainPlanWeeksBean> train_plan_weeks) {
            this.train_plan_weeks = train_plan_weeks;
        }

        /**
         * Week entry pairing a record id with its week number.
         */
        public static class TrainPlanWeeksBean {
            /**
             * id : 38205
             * weekth : 1
             */

            private int id;
            private int weekth;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getWeekth() {
                return weekth;
            }

            public void setWeekth(int weekth) {
                this.weekth = weekth;
            }
        }
    }
}
