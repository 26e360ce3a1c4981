/*
 * Extends View with a paged SocietyUser list: separate flags for first and later loads, an
 * end-of-list signal, keyword strings and error text.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.SocietyUser;

import java.util.ArrayList;

public interface SearchFriendView extends View {

    void showList(ArrayList<SocietyUser> response);
    void loading(boolean loading);

    void noMoreList();

    void onError(String error);

    void loadingMore(boolean loadingMore);

    void showKeywords(ArrayList<String> keywordList);
}
