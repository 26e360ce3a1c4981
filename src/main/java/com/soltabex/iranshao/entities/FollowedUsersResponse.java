/*
 * Holds one page of follower entries. FollowersBean is also the base type of the followings
 * entries and the recommended-user entries, so a change to its fields changes those too.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * A page of the users who follow someone.
 */
public class FollowedUsersResponse {
    private List<FollowersBean> followers;

    public List<FollowersBean> getFollowers() {
        return followers;
    }

    public static class FollowersBean {
        private String slug;
        private String nickname;
        private String avatar_normal;
        private String gender;
        private String signature;
        /**
         * Three relation flags, each false when missing. They say whether the entry is the current
         * user, follows the current user, or is followed by them.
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

        public boolean isIs_current_user() {
            return is_current_user;
        }

        public boolean isIs_following_current_user() {
            return is_following_current_user;
        }

        public boolean isFollowed_by_current_user() {
            return followed_by_current_user;
        }

        /**
         * The only setter, which lets the follow state be changed in place after a follow or
         * unfollow.
         */
        public void setFollowed_by_current_user(boolean followed_by_current_user) {
            this.followed_by_current_user = followed_by_current_user;
        }
    }
}
