/*
 * Extends View with a paged SocietyUser list: flags for first and later loads, an end-of-list
 * signal and error text.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.SocietyUser;

import java.util.ArrayList;

public interface SocietyUserListView extends View {

    void showList(ArrayList<SocietyUser> response);

    void loading(boolean show);

    void noMoreList();

    void onError(String errorMsg);

    void loadingMore(boolean show);
}
