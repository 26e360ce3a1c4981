/*
 * Delivers FollowResponse results through separate follow and unfollow callbacks.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.FollowResponse;

public interface FollowView extends View {
    void showFollowResponse(FollowResponse response);
    void showUnFollowResponse(FollowResponse response);
}
