/*
 * Article list callbacks: the data, loading and loading-more flags, an end-of-list signal and
 * errors.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NewsArticle;

import java.util.ArrayList;

public interface NewsTypeArticleView extends View{

    void showData(ArrayList<NewsArticle> articles);

    void loading(boolean isLoading);

    void noMoreList();

    void loadingMore(boolean isLoading);

    void onError(String msg);
}
