package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * A page of the users someone follows.
 */
public class FollowingUsersResponse {
    private List<FollowingsBean> followings;

    public List<FollowingsBean> getFollowings() {
        return followings;
    }

    /** The same user entry as a follower's. */
    public static class FollowingsBean extends FollowedUsersResponse.FollowersBean {
    }
}
