/*
 * Runs keyword history and URL search for one of two use-case sets, chosen at runtime: configHome
 * or configRace points the shared useCase field at the home or race implementation, and every
 * later delegating call goes to that choice. Results come back through Rx subscriptions into
 * callbacks that forward them to the attached view, and failures go through showErrorView. The
 * caller must attach a view and call configHome or configRace before getKeywords, search,
 * addKeyword or the getters, because useCase starts null.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SearchHomeUseCases;
import com.soltabex.iranshao.SearchRaceUseCases;
import com.soltabex.iranshao.abstractUseCases.SearchUseCases;
import com.soltabex.iranshao.entities.SearchHome;
import com.soltabex.iranshao.entities.response.SearchHomeResp;
import com.soltabex.iranshao.mvp.views.SearchBaseView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class SearchBasePresenter implements Presenter {

    private Subscription subscription;
    private SearchBaseView view;
    /**
     * Null until configRace or configHome runs, and every delegating method dereferences it.
     */
    private SearchUseCases useCase;
    /**
     * Holds the last non-null search_urls received from search.
     */
    private SearchHome urls;

    private final SearchHomeUseCases homeUseCase;
    private final SearchRaceUseCases raceUseCase;

    @Inject
    public SearchBasePresenter(SearchHomeUseCases homeSearchUsecase, SearchRaceUseCases searchRaceUsecase) {
        homeUseCase = homeSearchUsecase;
        raceUseCase = searchRaceUsecase;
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
        // Only getKeywords stores its subscription here, so pausing cancels only the keyword
        // stream, and getKeywords must have run before this.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        view = (SearchBaseView) v;
    }

    public void getKeywords() {
        subscription = useCase.getSearchStrings()
                              .subscribe(this::getKeywordsResponse, this::showErrorView);
    }

    public void clearSearchString() {
        useCase.clearSearchString();
    }

    final void getKeywordsResponse(ArrayList<String> response) {
        view.showKeywords(response);
    }

    final void showErrorView(Throwable e) {
        // Errors that arrive before any view is attached are dropped without logging.
        if (view != null) {
            e.printStackTrace();
            view.onError(ExceptionsHelper.getInstance().throwableType(e));
        }
    }

    public void search(String kw) {
        // This subscription is not kept, so onPause does not cancel a running search.
        useCase.search(kw)
               .subscribe(this::searchRaceResponse, this::showErrorView);
    }

    final void searchRaceResponse(SearchHomeResp response) {
        // A null response or a null search_urls leaves urls and the view unchanged.
        if (response != null) {
            if (response.search_urls != null) {
                urls = response.search_urls;
                view.showURLs(urls);
            }
        }
    }

    public void addKeyword(String newKeyword) {
        useCase.setSearchString(newKeyword);
    }

    public String getUserSlug() {
        return useCase.getUserSlug();
    }

    public String getAccessToken() {
        return useCase.getAccessToken();
    }

    /**
     * Later calls use the race use case until configHome is called.
     */
    public void configRace() {
        useCase = raceUseCase;
    }

    public void configHome() {
        useCase = homeUseCase;
    }
}
