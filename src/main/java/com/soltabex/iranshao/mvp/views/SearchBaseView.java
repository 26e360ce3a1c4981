/*
 * Extends View with separate loading flags for the first page and later pages, SearchHome results,
 * keyword strings and an end-of-list signal.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.SearchHome;

import java.util.ArrayList;

public interface SearchBaseView extends View{

    void loading(boolean showLoading);

    void loadingMore(boolean showLoading);

    void showURLs(SearchHome searchHome);

    void showKeywords(ArrayList<String> keywordList);

    void noMoreList();

    void onError(String error);
}
