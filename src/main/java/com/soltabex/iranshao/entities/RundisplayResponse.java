/*
 * Describes one stored run for display through a single exercise object. The exercise holds
 * distance, duration, pace, calories, finish time, mood and completion rate. It also holds its
 * route, pace splits, medals and the training plan day it is tied to. Only the exercise is
 * reachable from the top, and it reads null if absent.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * One stored run with its track, splits and plan day.
 */
public class RundisplayResponse {
    private ExerciseBean exercise;

    public ExerciseBean getExercise() {
        return exercise;
    }

    public static class ExerciseBean {
        private String distance;
        private String duration;
        private String pace;
        private String calories;
        private String done_at;
        private String emotion;
        /**
         * This is the only numeric value among the run figures; distance, pace and the rest are
         * strings to show as they are.
         */
        private double completion_rate;
        /**
         * From here the fields are public with no getters, so they, including tracks and
         * pace_splits, are read as fields.
         */
        public String ascent_and_descent;
        public String heart_rate;
        public String day_total_distance;
        public String provider;
        public String provider_title;
        public UploadRoute tracks;
        public List<PaceStep> pace_splits;
        private List<Medal> medals;
        private TrainPlanDayBean train_plan_day;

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

        public String getDone_at() {
            return done_at;
        }

        public String getEmotion() {
            return emotion;
        }

        public double getCompletion_rate() {
            return completion_rate;
        }

        public List<Medal> getMedals() {
            return medals;
        }

        public TrainPlanDayBean getTrain_plan_day() {
            return train_plan_day;
        }

        /**
         * When train_plan_day is null there is no day to read; inside it, an unset active reads
         * false.
         */
        public static class TrainPlanDayBean {
            private boolean active;
            private String quantity;

            public boolean isActive() {
                return active;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
