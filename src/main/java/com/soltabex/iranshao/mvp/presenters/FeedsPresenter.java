/*
 * Gives a feeds screen Rx observables for the feed list, votes, status deletion, followed users'
 * updates, recommended topics and between status. Each method passes its arguments straight to the
 * injected UserInfoUsecase and returns the observable unsubscribed, so the caller subscribes and
 * handles results and errors. The lifecycle callbacks do nothing, and attachView only stores the
 * view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.entities.DynamicVoteResponse;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.RecommondTopicResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.mvp.views.FeedsView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class FeedsPresenter implements Presenter {
    public UserInfoUsecase userInfoUsecase;
    public Subscription subscription;
    FeedsView view;

    @Inject
    public FeedsPresenter(UserInfoUsecase userInfoUsecase) {
        this.userInfoUsecase = userInfoUsecase;
    }

    /**
     * max_id and count are passed on unchanged as strings for paging; no request runs until the
     * caller subscribes.
     */
    public Observable<FeedsResponse> getFeedlist(String max_id, String count) {
        return userInfoUsecase.getfeedList(max_id, count);
    }

    public Observable<DynamicVoteResponse> dynamicVote(String vote, String status_id) {
        return userInfoUsecase.dynamicVote(vote, status_id);
    }

    public Observable<BaseResponse> deleteDynamic(String id) {
        return userInfoUsecase.deleteStatus(id);
    }

    public Observable<TimeLineResponse> getFollowPersonDynamic(String max_id, String count) {
        return userInfoUsecase.getFollowPersonDynamic(max_id, count);
    }

    public Observable<RecommondTopicResponse> getRecommondTopic() {
        return userInfoUsecase.getRecommondTopic();
    }

    public Observable<BetweenStatusResponse> getBetweenStatus() {
        return userInfoUsecase.betweenStatus();
    }

    /**
     * Makes the same usecase call as getFollowPersonDynamic; the caller tells the two apart only
     * through the max_id it passes.
     */
    public Observable<TimeLineResponse> loadMoreFollowPersonDynamic(String max_id, String count) {
        return userInfoUsecase.getFollowPersonDynamic(max_id, count);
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
        // A view that is not a FeedsView makes this cast throw ClassCastException.
        view = (FeedsView) v;
    }
}
