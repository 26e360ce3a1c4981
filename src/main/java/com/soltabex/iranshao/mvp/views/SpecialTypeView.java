/*
 * Extends View with a paged list of NewsType entries, loading flags for first and later pages, and
 * end-of-list and error callbacks.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public interface SpecialTypeView extends View {

    void showData(ArrayList<NewsType> responseList);

    void loading(boolean show);

    void noMoreList();

    void onError(String errorMsg);

    void loadingMore(boolean show);
}
