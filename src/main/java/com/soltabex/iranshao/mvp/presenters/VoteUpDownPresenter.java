/*
 * Sends vote, favourite and unfavourite requests through the injected use case, subscribes to each
 * returned Rx stream, and turns the results into calls on the attached view. attachView must run
 * before a response reaches a handler that uses view, because that field is read without a null
 * check. Each request replaces the single subscription field, so only the latest one is held. Race
 * and user vote results go to empty handlers, while article votes and favourites update the view
 * on success.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.VoteUpDownUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.DynamicVoteResponse;
import com.soltabex.iranshao.mvp.views.FavoriteView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.mvp.views.VoteUpDownView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

public class VoteUpDownPresenter implements Presenter {

    VoteUpDownView view;

    FavoriteView favoriteView;

    public VoteUpDownUsecase usecase;

    public Subscription subscription;

    @Inject
    public VoteUpDownPresenter(VoteUpDownUsecase usecase) {
        this.usecase = usecase;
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
        // The same object is cast to both view interfaces, so it must implement VoteUpDownView and
        // FavoriteView or a ClassCastException is thrown here.
        this.view = (VoteUpDownView) v;
        favoriteView = (FavoriteView) v;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Results from this and the other race and user votes reach handlers with empty bodies, and
     * failures are only printed through showErrorView.
     */
    public void voteUpRace(String raceId) {
        subscription = usecase.voteUpRace(raceId)
                .subscribe(res -> voteUpRaceResponse(res),
                        throwable -> showErrorView(throwable));
    }

    public void voteUpUser(String articleId) {
        subscription = usecase.voteUpUser(articleId)
                .subscribe(res -> voteUpUserResponse(res),
                        throwable -> showErrorView(throwable));
    }

    public void voteDownRace(String commentId) {
        subscription = usecase.voteDownRace(commentId)
                .subscribe(res -> voteDownRaceResponse(res),
                        throwable -> showErrorView(throwable));
    }

    public void voteDownUser(String commentId) {
        subscription = usecase.voteDownUser(commentId)
                .subscribe(res -> voteDownUserResponse(res),
                        throwable -> showErrorView(throwable));
    }


    final void voteUpRaceResponse(DynamicVoteResponse response) {

    }

    final void voteUpUserResponse(DynamicVoteResponse response) {

    }

    final void voteDownRaceResponse(BaseResponse response) {

    }

    final void voteDownUserResponse(BaseResponse response) {

    }


    final void showErrorView(Throwable e) {
        e.printStackTrace();

    }

    public void voteUp(String articleId, String articleType) {
        // throttleFirst passes the first item this chain emits and drops any others arriving
        // within the next second; the window belongs to this subscription alone, so separate
        // voteUp calls are not merged.
        subscription = usecase.voteArticle(articleId, articleType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(res -> voteUpArticleResponse(res),
                        throwable -> voteUpErr(throwable));

    }

    public void voteDown(String articleId, String articleType) {
        subscription = usecase.voteDownArticle(articleId, articleType).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(res -> voteDownResponse(res),
                        throwable -> voteDownErr(throwable));
    }


    final void voteUpArticleResponse(DynamicVoteResponse response) {
        // Success here is the boolean isSuccess(), while the down-vote and favourite handlers
        // compare the success field to the exact string "true", so null or "TRUE" there counts as
        // failure.
        if (response.isSuccess()) {
            view.voteUp();
        }
    }

    final void voteUpErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    final void voteDownResponse(BaseResponse response) {
        if ("true".equals(response.success)) {
            view.voteDown();
        }
    }

    final void voteDownErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void favourite(String articleId, String articleType) {
        // Any casing of "train_post" is sent as "TrainPost", e.g. "TRAIN_POST" becomes
        // "TrainPost"; every other value, null included, passes through unchanged.
        String type = "train_post".equalsIgnoreCase(articleType) ? "TrainPost" : articleType;
        subscription = usecase.favorite(articleId, type)
                .subscribe(res -> favouriteResponse(res),
                        throwable -> favouriteError(throwable));
    }

    public void unFavourite(String articleId, String articleType) {
        String type = "train_post".equalsIgnoreCase(articleType) ? "TrainPost" : articleType;
        subscription = usecase.unfavorite(articleId, type)
                .subscribe(res -> unFavouriteResponse(res),
                        throwable -> favouriteError(throwable));
    }


    final void favouriteResponse(BaseResponse response) {
        if ("true".equals(response.success) && favoriteView != null) {
            favoriteView.favoriteSuccess();
        }
    }

    final void unFavouriteResponse(BaseResponse response) {
        if ("true".equals(response.success) && favoriteView != null) {
            favoriteView.unFavoriteSuccess();
        }
    }

    /**
     * Shared by favourite and unFavourite, so the view learns that an error occurred but not which
     * request failed.
     */
    final void favouriteError(Throwable throwable) {
        if (favoriteView != null) {
            favoriteView.FavouriteError();
        }
    }
}
