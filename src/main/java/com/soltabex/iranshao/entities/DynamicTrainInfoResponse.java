/*
 * Holds one list of runs. Each run has its distance, title and finish time as text, plus the
 * runner's slug, nickname and avatar.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Recent runs of the users following a training plan.
 */
public class DynamicTrainInfoResponse {
    private List<ExercisesBean> exercises;

    public List<ExercisesBean> getExercises() {
        return exercises;
    }

    public static class ExercisesBean {
        /**
         * Distance and done_at are kept as the server sent them, so parse them before doing
         * arithmetic or comparing dates.
         */
        private String distance;
        private String title;
        private String done_at;
        private UserBean user;

        public String getDistance() {
            return distance;
        }

        public String getTitle() {
            return title;
        }

        public String getDone_at() {
            return done_at;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            /**
             * The slug is kept apart from the nickname that is displayed.
             */
            private String slug;
            private String nickname;
            private String avatar_normal;

            public String getSlug() {
                return slug;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_normal() {
                return avatar_normal;
            }
        }
    }
}
