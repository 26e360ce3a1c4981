/*
 * Compact exercise summary whose public fields carry the sample's keys, plus a plan reference
 * typed as PersonalPageResponse.TrainPlanBean that is reached only through its getter and setter.
 * Most values stay strings as sent, such as duration "2:20", and completion_rate and distance are
 * text like "0.0".
 */
package com.soltabex.iranshao.entities;

public class ExerciseSimple {
    /*
       "calories": "1.0",
        "completed_times": null,
        "completed_train_id": null,
        "completed_train_name": "",
        "completion_rate": "0.0",
        "completion_text": "甲等",
        "distance": "0.0",
        "duration": "2:20",
        "emotion": "",
        "id": "d65746bcea",
        "is_custom_train_plan": false,
        "pace": "--\"--\"",
        "train_plan": null
     */
    public String calories;
    /**
     * A String, so a null in the data leaves it null.
     */
    public String completed_times;
    public String completed_train_name;
    /**
     * A primitive int, so it cannot hold null; an unset value is 0.
     */
    public int completed_train_id;
    public String completion_rate;
    public String completion_text;
    public String distance;
    public String duration;
    public String emotion;
    public String id;
    public boolean is_custom_train_plan;
    public String pace;
    /**
     * The only private field here; the sample sends null for it, so it may stay null.
     */
    private PersonalPageResponse.TrainPlanBean train_plan;

    public PersonalPageResponse.TrainPlanBean getTrain_plan() {
        return train_plan;
    }

    public void setTrain_plan(PersonalPageResponse.TrainPlanBean train_plan) {
        this.train_plan = train_plan;
    }

    @Override
    public String toString() {
        return "ExerciseSimple{" +
                "calories='" + calories + '\'' +
                ", completed_times='" + completed_times + '\'' +
                ", completed_train_name='" + completed_train_name + '\'' +
                ", completion_rate='" + completion_rate + '\'' +
                ", completion_text='" + completion_text + '\'' +
                ", distance='" + distance + '\'' +
                ", duration='" + duration + '\'' +
                ", emotion='" + emotion + '\'' +
                ", id='" + id + '\'' +
                ", pace='" + pace + '\'' +
                '}';
    }
}
