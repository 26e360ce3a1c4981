/*
 * Models a response offering plan choices: a success flag, a train_no and two lists of Integer,
 * week_options and min_max_days, each with a plain getter and setter.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class WeekAndDaysResponse {

    private boolean success;
    private String train_no;
    /**
     * Elements are boxed Integers, so a null element throws NullPointerException when unboxed into
     * an int.
     */
    private List<Integer> week_options;
    private List<Integer> min_max_days;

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

    public List<Integer> getWeek_options() {
        return week_options;
    }

    public void setWeek_options(List<Integer> week_options) {
        this.week_options = week_options;
    }

    public List<Integer> getMin_max_days() {
        return min_max_days;
    }

    public void setMin_max_days(List<Integer> min_max_days) {
        this.min_max_days = min_max_days;
    }
}
