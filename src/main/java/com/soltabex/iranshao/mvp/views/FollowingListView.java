/*
 * Following-users list callbacks, split into initial results and more results, plus an error
 * string.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.FollowingUsersResponse;

public interface FollowingListView extends View {
    void showFollowingResponse(FollowingUsersResponse response);
    void showMoreFollowingResponse(FollowingUsersResponse response);
    void showErr(String st);
}
