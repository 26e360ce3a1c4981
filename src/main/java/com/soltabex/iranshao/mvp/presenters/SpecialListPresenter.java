/*
 * Pages through the articles of one special topic, chosen by the bound typeID, and passes the
 * accumulated list together with the category field to a SpecialDetailView. newsSpecialList loads
 * page 1 and replaces datas, and onListEndReached calls moreNewsSpecialList to append the next
 * page while more is expected and no request is pending. Both paths share the page counter and the
 * requesting flag.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SpecialDetailUsecase;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.response.SpecialListResp;
import com.soltabex.iranshao.mvp.views.SpecialDetailView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class SpecialListPresenter implements Presenter {

    private String typeID;
    private NewsType category;
    private SpecialDetailView view;
    private int page = 1;
    private int perPage = 10;
    private boolean hasMoreData = true;
    /**
     * Keeps onListEndReached from starting another next-page request while one is still pending;
     * every response and error handler clears it.
     */
    private boolean requesting;
    private ArrayList<NewsArticle> datas = new ArrayList<>();
    public Subscription subscription;
    public SpecialDetailUsecase usecase;

    @Inject
    public SpecialListPresenter(SpecialDetailUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attachView(View view) {
        this.view = (SpecialDetailView) view;
    }

    @Override
    public void onCreate() {

    }

    public void bindData(String typeID) {
        this.typeID = typeID;
    }

    public void newsSpecialList() {
        requesting = true;
        view.loading(requesting);
        // Restarting at page 1 with paging turned back on lets a list that had run out be loaded
        // and paged again.
        page = 1;
        hasMoreData = true;
        subscription = usecase.newsSpecialList(typeID, page, perPage).subscribe(response -> {
            newsSpecialListResponse(response);
        }, throwable -> {
            showErrorView(throwable);
        });
    }

    public void moreNewsSpecialList() {
        requesting = true;
        view.loadingMore(requesting);
        page++;
        subscription = usecase.newsSpecialList(typeID, page, perPage).subscribe(response -> {
            moreNewsSpecialListResponse(response);
        }, throwable -> {
            // Undoes the increment made before the request, so the failed page is requested again
            // next time.
            page--;
            showErrorView(throwable);
        });
    }

    final void newsSpecialListResponse(SpecialListResp entity) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            datas.clear();
            datas.addAll(entity.articles);
            view.showData(category, datas);
        }
    }

    final void moreNewsSpecialListResponse(SpecialListResp entity) {
        requesting = false;
        if (view != null && entity.articles.size() >= 0) {
            // Fewer articles than perPage marks the last page: 4 of 10 sets hasMoreData to false,
            // while a full page of 10 keeps the next end-of-list fetching.
            if (entity.articles.size() < perPage) {
                hasMoreData = false;
            }
            datas.addAll(entity.articles);
            view.showData(category, datas);
        }
    }

    final void showErrorView(Throwable throwable) {
        requesting = false;
        throwable.printStackTrace();
        view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    public void onListEndReached() {
        if (hasMoreData) {
            if (!requesting) {
                moreNewsSpecialList();
            }
        } else {
            view.noMoreList();
        }
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }
}
