/*
 * Liked-item list callbacks with separate show and hide calls for the list indicator and the
 * load-more indicator. It also declares an end-of-list signal, errors, and delivery of a diary
 * detail response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.LikedItem;

import java.util.ArrayList;

public interface NotifyLikedListView extends View{

    void onError(String err);

    void showList(ArrayList<LikedItem> liked);

    void showLoadingListIndicator();

    void hideLoadingListIndicator();

    void showLoadingMoreListIndicator();

    void hideLoadingMoreListIndicator();

    void noMoreList();

    void showDiaryDetail(DiaryDetailResp response);
}
