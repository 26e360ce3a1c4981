/*
 * Summary of the user's latest run: date, distance and duration, plus a training number. Every
 * value is a private string reached through a plain getter and setter, so nothing is parsed or
 * checked here, and each field stays null until set.
 */
package com.soltabex.iranshao.entities;

public class RecentExerciseInfo {

    /**
     * Text only; a caller that needs numbers or dates must parse these.
     */
    private String last_run_date;
    private String last_run_distance;
    private String last_run_duration;
    private String train_no;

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
}
