/*
 * Holds a success flag and an error text beside one exercise object. That object has the run's
 * distance, duration, pace and calories, the encouraging words, completion title and rate, the
 * plan day's active flag and the medals.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Answer to a newly uploaded run.
 */
public class NewExerciseResponse {
    private boolean success;
    /**
     * Null when the JSON has no error key, so test success first.
     */
    private String error;
    private ExerciseBean exercise;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public ExerciseBean getExercise() {
        return exercise;
    }

    public static class ExerciseBean {
        /**
         * Every number of the run arrives as a string and is kept unparsed.
         */
        private String id;
        private String distance;
        private String duration;
        private String pace;
        private String calories;
        private String encourage_words;
        private String completion_title;
        private String completion_rate;
        /**
         * Null when the JSON has no train_plan_day, so check it before calling isActive.
         */
        private TrainPlanDayBean train_plan_day;
        /**
         * Null when the medals key is missing.
         */
        private List<Medal> medals;

        public String getId() {
            return id;
        }

        public String getDistance() {
            return distance;
        }

        public String getDuration() {
            return duration;
        }

        public String getPace() {
            return pace;
        }

        public String getCalories() {
            return calories;
        }

        public String getEncourage_words() {
            return encourage_words;
        }

        public String getCompletion_title() {
            return completion_title;
        }

        public String getCompletion_rate() {
            return completion_rate;
        }

        public TrainPlanDayBean getTrain_plan_day() {
            return train_plan_day;
        }

        public List<Medal> getMedals() {
            return medals;
        }

        public static class TrainPlanDayBean {
            private boolean active;

            public boolean isActive() {
                return active;
            }
        }
    }
}
