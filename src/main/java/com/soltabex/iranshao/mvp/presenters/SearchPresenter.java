/*
 * Fetches a search result for a keyword through the train detail use case and passes it, or an
 * error signal, to the attached view. getData starts the request, and its two callbacks forward
 * the outcome; attachView must run first because neither callback checks for a null view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.SearchResponse;
import com.soltabex.iranshao.mvp.views.SearchView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class SearchPresenter implements Presenter {

    private final TrainDetailInfoUseCase usecase;
    private Subscription subscription;
    private SearchView view;

    @Inject
    public SearchPresenter(TrainDetailInfoUseCase usecase) {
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

    public void getData(String kw) {
        // onPause is empty, so this request keeps running after a pause.
        subscription = usecase.getSearchResult(kw)
                               .subscribe(this::SearchResponse, this::showErrorView);
    }

    /**
     * The error itself is not passed on; the view only learns that the search failed.
     */
    final void showErrorView(Throwable error) {
        view.showErr();
    }

    final void SearchResponse(SearchResponse result) {
        view.showResult(result);
    }

    @Override
    public void attachView(View v) {
        view = (SearchView) v;
    }
}
