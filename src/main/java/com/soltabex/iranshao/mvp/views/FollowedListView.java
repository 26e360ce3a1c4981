/*
 * Followed-users list callbacks, split into initial results and more results, plus an error
 * string.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.FollowedUsersResponse;

public interface FollowedListView extends View {
    void showFollowedResponse(FollowedUsersResponse response);
    void showMoreFollowedResponse(FollowedUsersResponse response);
    void showErr(String st);
}
