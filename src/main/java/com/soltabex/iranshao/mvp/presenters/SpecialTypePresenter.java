/*
 * Loads the list of special topic types page by page through the use case, with no filter bound,
 * and shows the accumulated NewsType list in a SpecialTypeView. newsSpecialType fetches page 1 and
 * replaces datas, and onListEndReached appends the next page through moreNewsSpecialType while
 * more is expected and no request is pending.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SpecialTypeUsecase;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.response.SpecialTypeResp;
import com.soltabex.iranshao.mvp.views.SpecialTypeView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class SpecialTypePresenter implements Presenter {

    private int page = 1;
    private int perPage = 10;
    private boolean hasMoreData = true;
    /**
     * Stops onListEndReached from firing a second next-page request while one is in flight; the
     * response and error handlers reset it.
     */
    private boolean requesting;

    private ArrayList<NewsType> datas = new ArrayList<>();
    public Subscription subscription;

    public SpecialTypeUsecase usecase;
    private SpecialTypeView view;

    @Inject
    public SpecialTypePresenter(SpecialTypeUsecase usecase) {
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
        this.view = (SpecialTypeView) view;
    }

    @Override
    public void onCreate() {

    }

    public void newsSpecialType() {
        requesting = true;
        view.loading(requesting);
        // A fresh load starts again from page 1 and turns paging back on, even if an earlier short
        // page had ended it.
        page = 1;
        hasMoreData = true;
        subscription = usecase.newsSpecialType(page, perPage).subscribe(response -> {
            newsSpecialTypeResponse(response);
        }, throwable -> {
            showErrorView(throwable);
        });
    }

    public void moreNewsSpecialType() {
        requesting = true;
        view.loadingMore(requesting);
        page++;
        subscription = usecase.newsSpecialType(page, perPage).subscribe(response -> {
            moreNewsSpecialTypeResponse(response);
        }, throwable -> {
            // Rolls back the increment made before the request, so the same page is retried on the
            // next end-of-list.
            page--;
            showErrorView(throwable);
        });
    }

    final void newsSpecialTypeResponse(SpecialTypeResp entity) {
        requesting = false;
        view.loading(requesting);
        if (view != null) {
            datas.clear();
            datas.addAll(entity.app_subjects);
            view.showData(datas);
        }
    }

    final void moreNewsSpecialTypeResponse(SpecialTypeResp entity) {
        requesting = false;
        if (view != null && entity.app_subjects.size() >= 0) {
            // With perPage 10, a reply of 10 subjects keeps paging on, but 9 or fewer marks the
            // end, so later end-of-list calls only trigger noMoreList.
            if (entity.app_subjects.size() < perPage) {
                hasMoreData = false;
            }
            datas.addAll(entity.app_subjects);
            view.showData(datas);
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
                moreNewsSpecialType();
            }
        } else {
            view.noMoreList();
        }
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

}
