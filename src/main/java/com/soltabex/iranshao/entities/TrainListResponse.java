/*
 * Holds the training plans on offer plus the user's custom plan, each with a name, intro and a
 * user_follow string. Plans on offer also carry an id, a target distance as text, a length in
 * weeks and a follower count. The custom plan instead points at its plan through train_plan_id.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * The training plans on offer, and the user's custom plan.
 */
public class TrainListResponse {
    private CustomTrainingBean custom_training;
    private List<TrainsBean> trains;

    public CustomTrainingBean getCustom_training() {
        return custom_training;
    }

    public List<TrainsBean> getTrains() {
        return trains;
    }

    public static class CustomTrainingBean {
        private String name;
        private String intro;
        /** "following" when the user follows the plan. */
        private String user_follow;
        /**
         * Links the custom plan to a plan id; it reads 0 when unset.
         */
        private int train_plan_id;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getUser_follow() {
            return user_follow;
        }

        public int getTrain_plan_id() {
            return train_plan_id;
        }
    }

    public static class TrainsBean {
        private int id;
        private String name;
        private String intro;
        private String distance;
        private int max_weeks;
        private int followed_count;
        /**
         * This is the same kind of string as CustomTrainingBean.user_follow, so compare it the
         * same way; writing "following".equals(user_follow) also handles null.
         */
        private String user_follow;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getDistance() {
            return distance;
        }

        public int getMax_weeks() {
            return max_weeks;
        }

        public int getFollowed_count() {
            return followed_count;
        }

        public String getUser_follow() {
            return user_follow;
        }
    }
}
