/*
 * Represents one page of the feed: a success flag, the id for the next request, and the statuses
 * on it. Each status may carry a user, a link payload, a finished training plan and an exercise
 * summary, any of which reads null if absent. Each status also has counts, flags and sharing text.
 * Only likes, replies and the current user's like have setters, so only those three can change on
 * a loaded status.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * A page of statuses; next_id asks for the page after it.
 */
public class TimeLineResponse {
    private boolean success;
    /**
     * This reads 0 when absent, and a caller cannot tell that apart from a real id of 0.
     */
    private int next_id;
    private List<StatusesBean> statuses;

    public boolean isSuccess() {
        return success;
    }

    public int getNext_id() {
        return next_id;
    }

    public List<StatusesBean> getStatuses() {
        return statuses;
    }

    public static class StatusesBean {
        private int id;
        /**
         * act is a plain string that this class maps to nothing, so test payload,
         * finished_train_plan and exercise each for null rather than inferring which one is
         * filled.
         */
        private String act;
        private String body;
        private String location;
        private String photo_url;
        private String created_at;
        private UserBean user;
        private PayloadBean payload;
        private FinishTrainPlanBean finished_train_plan;
        private ExerciseBean exercise;
        private int likes_count;
        /**
         * replies_count is a long, while likes_count and ReplyEvent's count are ints, so moving it
         * into ReplyEvent needs an explicit cast that cuts values above Integer.MAX_VALUE.
         */
        private long replies_count;
        /**
         * When a like is toggled, update this flag and likes_count together so they stay in step,
         * e.g. true with 11 likes becomes false with 10.
         */
        private boolean liked_by_current_user;
        private boolean posted_by_current_user;
        private boolean shareable;
        /**
         * The cover, description, title and link for sharing; read them together with shareable.
         */
        private String shared_cover;
        private String shared_desc;
        private String shared_title;
        private String shared_url;

        public int getId() {
            return id;
        }

        public String getAct() {
            return act;
        }

        public String getBody() {
            return body;
        }

        public String getLocation() {
            return location;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public UserBean getUser() {
            return user;
        }

        public PayloadBean getPayload() {
            return payload;
        }

        public FinishTrainPlanBean getFinished_train_plan() {
            return finished_train_plan;
        }

        public ExerciseBean getExercise() {
            return exercise;
        }

        public int getLikes_count() {
            return likes_count;
        }

        /**
         * This is a plain assignment with no bounds check, so a negative or stale count is stored
         * as is.
         */
        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public long getReplies_count() {
            return replies_count;
        }

        public void setReplies_count(long replies_count) {
            this.replies_count = replies_count;
        }

        public boolean isLiked_by_current_user() {
            return liked_by_current_user;
        }

        /**
         * This does not change likes_count, so callers set both.
         */
        public void setLiked_by_current_user(boolean liked_by_current_user) {
            this.liked_by_current_user = liked_by_current_user;
        }

        public boolean isPosted_by_current_user() {
            return posted_by_current_user;
        }

        public boolean isShareable() {
            return shareable;
        }

        public String getShared_cover() {
            return shared_cover;
        }

        public String getShared_desc() {
            return shared_desc;
        }

        public String getShared_title() {
            return shared_title;
        }

        public String getShared_url() {
            return shared_url;
        }

        /**
         * Only slug, nickname and avatar_normal of the author are kept here.
         */
        public static class UserBean {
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

        public static class PayloadBean {
            private String title;
            private String desc;
            private String cover;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getCover() {
                return cover;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Holds a finished plan's title, distance and duration as text, and its run count as an
         * int that reads 0 when unset.
         */
        public static class FinishTrainPlanBean {
            private String title;
            private String exercise_distance;
            private String exercise_duration;
            private int exercise_times;

            public String getTitle() {
                return title;
            }

            public String getExercise_distance() {
                return exercise_distance;
            }

            public String getExercise_duration() {
                return exercise_duration;
            }

            public int getExercise_times() {
                return exercise_times;
            }
        }

        /**
         * This is a different type from RundisplayResponse.ExerciseBean: it adds a title, lacks
         * route, splits and completion rate, and keeps all six values as strings.
         */
        public static class ExerciseBean {
            private String title;
            private String distance;
            private String duration;
            private String pace;
            private String calories;
            private String emotion;

            public String getTitle() {
                return title;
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

            public String getEmotion() {
                return emotion;
            }
        }
    }
}
