/*
 * Delivers one news type together with its top articles in a single call, along with loading,
 * loading-more, end-of-list and error signals.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public interface NewsTypeView extends View {

    void showData(NewsType newsTypes, ArrayList<NewsArticle> topArticles);

    void loading(boolean isLoading);

    void noMoreList();

    void loadingMore(boolean isLoading);

    void onError(String msg);
}
