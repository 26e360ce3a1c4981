/*
 * Extends View with a paged list: showData passes a NewsType together with a NewsArticle list,
 * alongside loading flags, end-of-list and error callbacks.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public interface SpecialDetailView extends View {

    void showData(NewsType response,ArrayList<NewsArticle> newsList);

    void loading(boolean show);

    void noMoreList();

    void onError(String errorMsg);

    void loadingMore(boolean show);
}
