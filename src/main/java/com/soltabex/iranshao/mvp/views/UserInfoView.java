/*
 * Extends View with show and hide pairs for the first-load and load-more indicators, run history
 * and notify lists, an unread count, an end-of-list signal and error text.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.RSNotify;
import com.soltabex.iranshao.entities.RunInfoExercise;

import java.util.ArrayList;

public interface UserInfoView extends View {

    void showLoadingListIndicator();

    void hideLoadingListIndicator();

    void showLoadingMoreListIndicator();

    void hideLoadingMoreListIndicator();

    void showRunHistory(ArrayList<RunInfoExercise> response);

    void showNotifyList(ArrayList<RSNotify> response);
    void showNotifyUnReadCount(int unreadCount);


    void noMoreList();

    void onError(String msg);

}
