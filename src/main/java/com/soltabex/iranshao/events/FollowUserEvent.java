/*
 * Event reporting a user's follow state: userSlug identifies the user and the boolean says whether
 * the current user follows them. Both values come from the constructor and can be changed later
 * with setters; the boolean getter keeps the field's own name.
 */
package com.soltabex.iranshao.events;

public class FollowUserEvent {

    private boolean isFollowedByCurrentUser;
    private String userSlug;


    public FollowUserEvent(boolean isFollowedByCurrentUser, String userSlug) {
        this.isFollowedByCurrentUser = isFollowedByCurrentUser;
        this.userSlug = userSlug;
    }

    public boolean isFollowedByCurrentUser() {
        return isFollowedByCurrentUser;
    }

    public void setFollowedByCurrentUser(boolean followedByCurrentUser) {
        isFollowedByCurrentUser = followedByCurrentUser;
    }

    public String getUserSlug() {
        return userSlug;
    }

    public void setUserSlug(String userSlug) {
        this.userSlug = userSlug;
    }
}
