package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Users recommended between the statuses of the timeline.
 */
public class BetweenStatusResponse {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String slug;
        private String nickname;
        private String avatar_normal;
        private String gender;
        private String location;
        private String signature;
        private String recommend_reason_text;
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

        public String getLocation() {
            return location;
        }

        public String getSignature() {
            return signature;
        }

        public String getRecommend_reason_text() {
            return recommend_reason_text;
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

        public void setFollowed_by_current_user(boolean followed_by_current_user) {
            this.followed_by_current_user = followed_by_current_user;
        }
    }
}
