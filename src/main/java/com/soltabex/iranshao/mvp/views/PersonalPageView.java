/*
 * Personal page callbacks: page info, an error string, follow and unfollow responses, and a delete
 * response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.PersonalPageResponse;

public interface PersonalPageView extends View {
    void showPageInfo(PersonalPageResponse response);
    void showPageErr(String err);
    void showFollowResponse(FollowResponse response);
    void showUnFollowResponse(FollowResponse response);
    void delete(BaseResponse response);
}
