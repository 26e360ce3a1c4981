/*
 * Pass-through presenter: both methods return the use case's observables unchanged, so their
 * threading and errors come from HomeUsecase. Its lifecycle hooks and attachView do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.HomeUsecase;
import com.soltabex.iranshao.entities.ArticleResponse;
import com.soltabex.iranshao.entities.HomeResponse;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;

/**
 * Hands the home page and its article pages to the home tab, which subscribes itself.
 */
public class HomePresenter implements Presenter {

    private final HomeUsecase usecase;

    @Inject
    public HomePresenter(HomeUsecase usecase) {
        this.usecase = usecase;
    }

    public Observable<HomeResponse> getHomeInfo() {
        return usecase.getHomeInfo();
    }

    /**
     * page is passed on as given, with no parsing or range check here.
     */
    public Observable<ArticleResponse> getArticle(String page) {
        return usecase.getArticle(page);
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

    /**
     * The view is ignored, so results reach the caller only through the returned observables.
     */
    @Override
    public void attachView(View v) {

    }
}
