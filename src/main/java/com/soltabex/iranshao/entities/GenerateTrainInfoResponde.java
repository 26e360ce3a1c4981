/*
 * Options for generating a plan from a program: the generated train_no, a default week, two ranges
 * and the selectable durations. Each range list holds a minimum and then a maximum, for example
 * min_max_weeks [1,2] and min_max_days [7,10] in the sample.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class GenerateTrainInfoResponde {

    /**
     * success : true
     * train_no : 10KMInterval1552269
     * default_week : 1
     * min_max_weeks : [1,2]
     * min_max_days : [7,10]
     * date_options : [{"name":"2周","value":"1"},{"name":"3周","value":"2"},{"name":"4周","value":"3"},{"name":"5周","value":"4"},{"name":"6周","value":"5"},{"name":"7周","value":"6"}]
     */

    private boolean success;
    private String train_no;
    private int default_week;
    /**
     * Index 0 is the minimum and index 1 the maximum; the length is not checked, so an unset list
     * is null and a shorter list makes get(1) throw.
     */
    private List<Integer> min_max_weeks;
    private List<Integer> min_max_days;
    private List<DateOptionsBean> date_options;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public int getDefault_week() {
        return default_week;
    }

    public void setDefault_week(int default_week) {
        this.default_week = default_week;
    }

    /**
     * Returns the stored list itself; each Integer unboxes when read into an int, so a null
     * element would throw.
     */
    public List<Integer> getMin_max_weeks() {
        return min_max_weeks;
    }

    public void setMin_max_weeks(List<Integer> min_max_weeks) {
        this.min_max_weeks = min_max_weeks;
    }

    public List<Integer> getMin_max_days() {
        return min_max_days;
    }

    public void setMin_max_days(List<Integer> min_max_days) {
        this.min_max_days = min_max_days;
    }

    public List<DateOptionsBean> getDate_options() {
        return date_options;
    }

    public void setDate_options(List<DateOptionsBean> date_options) {
        this.date_options = date_options;
    }

    /**
     * One selectable option: name is the display label and value is a String ("1" for the first
     * sample option) that must be parsed before numeric use.
     */
    public static class DateOptionsBean {
        /**
         * name : 2周
         * value : 1
         */

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
