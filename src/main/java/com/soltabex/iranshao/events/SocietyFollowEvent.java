/*
 * Event carrying a user slug and whether the current user follows that user, both set by the
 * constructor into public fields.
 */
package com.soltabex.iranshao.events;

public class SocietyFollowEvent {
    public String userSlug;
    public boolean isFollowedByCurrentUser;

    public SocietyFollowEvent(String userSlug, boolean isFollowedByCurrentUser) {
        this.userSlug = userSlug;
        this.isFollowedByCurrentUser = isFollowedByCurrentUser;
    }
}
