/*
 * Loads pages of users that a given user slug follows, through the user-info use case's
 * followingList request. First-page results reach showFollowingResponse and later pages reach
 * showMoreFollowingResponse; errors from either request reach showErr as a string made by
 * ExceptionsHelper. All three callbacks call mView, which attachView sets, so attachView must run
 * before a response or error arrives.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.FollowingUsersResponse;
import com.soltabex.iranshao.mvp.views.FollowedListView;
import com.soltabex.iranshao.mvp.views.FollowingListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class FollowingListPresenter implements Presenter {

  private FollowedListView mFollowView;
  private FollowingListView mView;
  private final UserInfoUsecase mUsecase;
  private Subscription mSubscription;

  @Inject public FollowingListPresenter(UserInfoUsecase mUsecase) {
    this.mUsecase = mUsecase;
  }

  public void getFollowingPlanList(String userSlug, String page, String per_page) {
    mUsecase.followingList(userSlug, page, per_page)
            .subscribe(followingResponse -> followingResponse(followingResponse),
                    throwable -> followErr(throwable));
  }

  /**
   * Same request as getFollowingPlanList; only the success callback differs, so the view can
   * handle a further page apart from the first.
   */
  public void getMoreFollowingPlanList(String userSlug, String page, String per_page) {
    mUsecase.followingList(userSlug, page, per_page)
            .subscribe(followingResponse -> moreFollowingResponse(followingResponse),
                    throwable -> followErr(throwable));
  }

  final void moreFollowingResponse(FollowingUsersResponse followingResponse) {
    mView.showMoreFollowingResponse(followingResponse);
  }

  /**
   * Prints the stack trace before converting it, so the whole error still reaches the log although
   * the view only receives a string.
   */
  final void followErr(Throwable throwable) {
    throwable.printStackTrace();
    String s = ExceptionsHelper.getInstance().throwableType(throwable);
    mView.showErr(s);
  }

  final void followingResponse(FollowingUsersResponse followingResponse) {
    mView.showFollowingResponse(followingResponse);
  }

  @Override public void onPause() {

  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  @Override public void onCreate() {

  }

  /**
   * A view that does not implement FollowingListView makes this cast throw ClassCastException.
   */
  @Override public void attachView(View v) {
    mView = (FollowingListView) v;
  }
}
