/*
 * Delivers a loading flag, errors and a list of society users, and declares a no-argument
 * toWeiboFriendA call.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.SocietyUser;

import java.util.ArrayList;

public interface FindFriendView extends View {

    void loading(boolean isLoading);

    void onError(String msg);

    void toWeiboFriendA();

    void showList(ArrayList<SocietyUser> societyUsers);
}
