/*
 * Extends View with separate lists of registered and unregistered SocietyUser entries, an invite
 * result, follow and unfollow outcomes, loading flags for first and later pages, end-of-list and
 * error text.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.SocietyUser;

import java.util.ArrayList;

public interface WeiboFriendView extends View {

    void showRegisterList(ArrayList<SocietyUser> users);

    void showUnregisterList(ArrayList<SocietyUser> usersOther);

    void inviteWeiboFriend(BaseResp response);

    void loading(boolean show);

    void noMoreList();

    void onError(String message);

    void follow(boolean success);

    void unfollow(boolean success);

    void loadingMore(boolean show);
}
