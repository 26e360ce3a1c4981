/*
 * Plain holder for one user's exercise setup: a race id, details of the most recent run and the
 * plan values train_no, weeks and days_per_week. Each value is stored and returned unchanged as a
 * String through a getter and setter pair.
 */
package com.soltabex.iranshao.entities;

public class UserExerciseInfo {
    /**
     * race_id is public and also has accessors, so code can set it either way and both paths
     * change the same field.
     */
    public String race_id;
    private String last_run_date;
    private String last_run_distance;
    private String last_run_duration;
    /**
     * Number-like values such as train_no, weeks and days_per_week are Strings here, so a caller
     * doing arithmetic must parse them first; any that were never set read as null.
     */
    private String train_no;
    private String weeks;
    private String days_per_week;

    public String getRace_id() {
        return race_id;
    }

    public void setRace_id(String race_id) {
        this.race_id = race_id;
    }

    public String getLast_run_date() {
        return last_run_date;
    }

    public void setLast_run_date(String last_run_date) {
        this.last_run_date = last_run_date;
    }

    public String getLast_run_distance() {
        return last_run_distance;
    }

    public void setLast_run_distance(String last_run_distance) {
        this.last_run_distance = last_run_distance;
    }

    public String getLast_run_duration() {
        return last_run_duration;
    }

    public void setLast_run_duration(String last_run_duration) {
        this.last_run_duration = last_run_duration;
    }

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getDays_per_week() {
        return days_per_week;
    }

    public void setDays_per_week(String days_per_week) {
        this.days_per_week = days_per_week;
    }
}
