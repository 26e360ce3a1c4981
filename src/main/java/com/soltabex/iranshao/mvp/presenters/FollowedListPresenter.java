/*
 * Loads pages of users who follow a given user slug from the user-info use case and passes each
 * result or error to the attached FollowedListView. The first page and later pages use the same
 * use-case request but go to separate view callbacks, while errors from both go through one
 * handler. Every callback calls the stored view, so attachView must run before any response or
 * error arrives.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.FollowedUsersResponse;
import com.soltabex.iranshao.mvp.views.FollowedListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class FollowedListPresenter implements Presenter {

  private FollowedListView mFollowView;
  private final UserInfoUsecase mUsecase;
  private Subscription mSubscription;

  @Inject public FollowedListPresenter(UserInfoUsecase mUsecase) {
    this.mUsecase = mUsecase;
  }

  public void getFollowedList(String userslug, String page, String per_page) {
    mUsecase.followedList(userslug, page, per_page)
            .subscribe(FollowedUsersResponse -> followedResponse(FollowedUsersResponse),
                    throwable -> followedErr(throwable));
  }

  /**
   * Same request as getFollowedList; only the success callback differs, sending the page to
   * showMoreFollowedResponse instead.
   */
  public void getMoreFollowedList(String userslug, String page, String per_page) {
    mUsecase.followedList(userslug, page, per_page)
            .subscribe(FollowedUsersResponse -> moreFollowedResponse(FollowedUsersResponse),
                    throwable -> followedErr(throwable));
  }

  final void moreFollowedResponse(FollowedUsersResponse response) {
    mFollowView.showMoreFollowedResponse(response);
  }

  final void followedResponse(FollowedUsersResponse response) {
    mFollowView.showFollowedResponse(response);
  }

  /**
   * Prints the stack trace first, so the full error is logged even though the view only gets the
   * string that ExceptionsHelper makes from it.
   */
  final void followedErr(Throwable throwable) {
    throwable.printStackTrace();
    String s = ExceptionsHelper.getInstance().throwableType(throwable);
    mFollowView.showErr(s);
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
   * A view that does not implement FollowedListView makes this cast throw ClassCastException.
   */
  @Override public void attachView(View v) {
    mFollowView = (FollowedListView) v;
  }
}
