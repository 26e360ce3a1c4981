/*
 * Mirrors the personal page answer as one flat object: the user profile, share fields, a dialog
 * id, and counters that come paired with the url of the page listing them. After these come the
 * best times, the race and run totals, a list of statuses and a list of training plans with
 * counts. statuses_count is the only value with a setter, so it is the one field that can change
 * after parsing.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * A user's personal page: profile, counters with their pages, records and statuses.
 */
public class PersonalPageResponse {
    private boolean success;
    /**
     * Null when the JSON has no user object, and every profile getter goes through it.
     */
    private UserBean user;
    /**
     * Null when the JSON has no dialog_id.
     */
    private String dialog_id;
    private String shared_cover;
    private String shared_desc;
    private String shared_title;
    private String shared_url;
    /**
     * The counters are ints that stay 0 when their keys are missing.
     */
    private int followings_count;
    private int followers_count;
    private int statuses_count;
    /**
     * The statuses take the timeline status form through StatusesBean below.
     */
    private List<StatusesBean> statuses;
    /**
     * Diaries, interests and albums each come as a count plus the url of their list page.
     */
    private int diaries_count;
    private String diaries_url;
    private int interests_count;
    private String interests_url;
    private int albums_count;
    private String albums_url;
    /**
     * Null when the JSON has no best_records object.
     */
    private BestRecordsBean best_records;
    /**
     * The race totals come as strings, not numbers.
     */
    private String races_total_distance;
    private String races_total_duration;
    private int done_races_count;
    private String done_races_url;
    /**
     * done_races and do_races are two separate counts, each with its own list url.
     */
    private int do_races_count;
    private String do_races_url;
    private int exercises_count;
    /**
     * Run distance and duration are strings, while the run count is an int.
     */
    private String exercises_distance;
    private String exercises_duration;
    /**
     * Null when the JSON has no train_plans key.
     */
    private List<TrainPlansBean> train_plans;

    public boolean isSuccess() {
        return success;
    }

    public UserBean getUser() {
        return user;
    }

    public String getDialog_id() {
        return dialog_id;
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

    public int getFollowings_count() {
        return followings_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public int getStatuses_count() {
        return statuses_count;
    }

    /**
     * The only setter in the class. Apart from it, statuses_count keeps the value from the JSON
     * and is not tied to the size of statuses.
     */
    public void setStatuses_count(int statuses_count) {
        this.statuses_count = statuses_count;
    }

    public List<StatusesBean> getStatuses() {
        return statuses;
    }

    public int getDiaries_count() {
        return diaries_count;
    }

    public String getDiaries_url() {
        return diaries_url;
    }

    public int getInterests_count() {
        return interests_count;
    }

    public String getInterests_url() {
        return interests_url;
    }

    public int getAlbums_count() {
        return albums_count;
    }

    public String getAlbums_url() {
        return albums_url;
    }

    public BestRecordsBean getBest_records() {
        return best_records;
    }

    public String getRaces_total_distance() {
        return races_total_distance;
    }

    public String getRaces_total_duration() {
        return races_total_duration;
    }

    public int getDone_races_count() {
        return done_races_count;
    }

    public String getDone_races_url() {
        return done_races_url;
    }

    public int getDo_races_count() {
        return do_races_count;
    }

    public String getDo_races_url() {
        return do_races_url;
    }

    public int getExercises_count() {
        return exercises_count;
    }

    public String getExercises_distance() {
        return exercises_distance;
    }

    public String getExercises_duration() {
        return exercises_duration;
    }

    public List<TrainPlansBean> getTrain_plans() {
        return train_plans;
    }

    public static class UserBean {
        private String slug;
        private String nickname;
        private String avatar_normal;
        private String gender;
        private String signature;
        private String location;
        /**
         * These are the same three relation flags as a follower entry, but two of their getters
         * take the field names themselves, as is_current_user() and is_following_current_user().
         */
        private boolean is_current_user;
        private boolean is_following_current_user;
        private boolean followed_by_current_user;

        public String getSlug() {
            return slug;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_normal() {
            return avatar_normal;
        }

        public String getGender() {
            return gender;
        }

        public String getSignature() {
            return signature;
        }

        public String getLocation() {
            return location;
        }

        public boolean isFollowed_by_current_user() {
            return followed_by_current_user;
        }

        public boolean is_current_user() {
            return is_current_user;
        }

        public boolean is_following_current_user() {
            return is_following_current_user;
        }
    }

    /**
     * A status on the personal page; same form as a timeline status.
     */
    public static class StatusesBean extends TimeLineResponse.StatusesBean {
    }

    public static class BestRecordsBean {
        /**
         * Best times keyed by distance, as strings. Each is null when its key is missing.
         */
        private String half_marathon;
        private String full_marathon;
        private String km_10;
        private String km_50;
        private String km_100;

        public String getHalf_marathon() {
            return half_marathon;
        }

        public String getFull_marathon() {
            return full_marathon;
        }

        public String getKm_10() {
            return km_10;
        }

        public String getKm_50() {
            return km_50;
        }

        public String getKm_100() {
            return km_100;
        }
    }

    public static class TrainPlanBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class TrainPlansBean {
        private String name;
        /**
         * The plan name comes with an int count that stays 0 when the JSON omits times.
         */
        private int times;

        public String getName() {
            return name;
        }

        public int getTimes() {
            return times;
        }
    }
}
