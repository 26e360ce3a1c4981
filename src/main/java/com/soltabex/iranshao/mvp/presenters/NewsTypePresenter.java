/*
 * Loads one news category's articles a page at a time and pushes them to an attached view.
 * attachView and bindData must be called before newsType, which requests page 1 and replaces the
 * list. onListEndReached calls moreNewsType to request the next page and append it. The requesting
 * flag stops a second page load from starting while one is running. hasMoreData turns false once a
 * page comes back shorter than perPage.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.response.NewsTypeArticleResp;
import com.soltabex.iranshao.mvp.views.NewsTypeView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class NewsTypePresenter implements Presenter {
    public Subscription subscription;
    private NewsTypeView view;
    private boolean requesting;
    public NewsTypeArticleUsecase usecase;
    private String typeID;
    private NewsType category;
    /**
     * The first page is 1. newsType resets it to 1, and moreNewsType increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Sent as the page size with each request, and also used as the cutoff that marks a short last
     * page.
     */
    private int perPage = 10;
    private boolean hasMoreData = true;
    /**
     * Holds the articles loaded so far across pages; the same list instance is passed to the view
     * on every update.
     */
    private ArrayList<NewsArticle> datas = new ArrayList<>();

    @Inject
    public NewsTypePresenter(NewsTypeArticleUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void attachView(View v) {
        view = (NewsTypeView) v;
    }

    public void bindData(String id) {
        typeID = id;
    }

    /**
     * The view is used immediately, so attachView must already have run; typeID comes from
     * bindData.
     */
    public void newsType() {
        requesting = true;
        view.loading(requesting);
        page = 1;
        hasMoreData = true;
        subscription = usecase.newsTypeArticle(typeID, page, perPage)
                .subscribe(response -> newsTypeResponse(response), throwable -> showErrorView(throwable));
    }

    public void moreNewsType() {
        requesting = true;
        view.loadingMore(requesting);
        // The page number is advanced before the request. The error handler steps it back, so if
        // page 3 fails it returns to 2 and the next end-of-list call asks for page 3 again.
        page++;
        subscription = usecase.newsTypeArticle(typeID, page, perPage)
                .subscribe(response -> moreNewsTypeResponse(response), throwable -> {
                    page--;
                    showErrorView(throwable);
                });
    }

    final void newsTypeResponse(NewsTypeArticleResp response) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            category = response.category;
            // Clearing first makes a refresh replace earlier pages instead of appending to them.
            datas.clear();
            datas.addAll(response.articles);
            view.showData(category, datas);
        }
    }

    final void moreNewsTypeResponse(NewsTypeArticleResp response) {
        requesting = false;
        if (view != null && response.articles.size() >= 0) {
            // If perPage is 10 and a page returns 7 articles, hasMoreData becomes false and later
            // onListEndReached calls only tell the view there is no more.
            if (response.articles.size() < perPage)
                hasMoreData = false;
            datas.addAll(response.articles);
            // The category comes from the first-page response; the category in later pages'
            // responses is not read.
            view.showData(category, datas);
        }
    }

    final void showErrorView(Throwable throwable) {
        throwable.printStackTrace();
        requesting = false;
        view.loading(requesting);
        view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    /**
     * Runs when the list is scrolled to its end. It is ignored while a request is in flight, so at
     * most one more-load runs at a time.
     */
    public void onListEndReached() {
        if (hasMoreData) {
            if (!requesting) {
                moreNewsType();
            }
        } else {
            view.noMoreList();
        }
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }
}
