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

    /** A follower's user entry, with where they live and why they are recommended. */
    public static class UsersBean extends FollowedUsersResponse.FollowersBean {
        private String location;
        private String recommend_reason_text;

        public String getLocation() {
            return location;
        }

        public String getRecommend_reason_text() {
            return recommend_reason_text;
        }
    }
}
