/*
 * Drives a screen that lists a user's Weibo friends in two groups: registered friends, fetched
 * page by page, and unregistered friends, fetched in one call. It also sends invites and follows
 * or unfollows users. Each public action subscribes to a WeiboFriendUsecase call and routes
 * success to a matching response handler and failure to showErrorView, storing the latest
 * Subscription in the shared field. attachView must run before any request, since each handler
 * reports back to the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.WeiboFriendUsecase;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.mvp.views.WeiboFriendView;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class WeiboFriendPresenter implements Presenter {

  public WeiboFriendUsecase usecase;
  public Subscription subscription;
  private WeiboFriendView view;
  private int page = 1;
  private int perPage = 10;
  /**
   * Cleared when a page returns fewer than perPage users; only a first-page load sets it back to
   * true.
   */
  private boolean hasMoreData = true;
  /**
   * Stops onListEndReached from starting a second page load while one is still running.
   */
  private boolean requesting;

  /**
   * Each new page is appended to this list, and the same list is handed to the view again after
   * every load.
   */
  private ArrayList<SocietyUser> registers = new ArrayList<>();
  private ArrayList<SocietyUser> unregisters = new ArrayList<>();

  @Override public void onStart() {
  }

  @Override public void onStop() {

  }

  @Override public void onPause() {

  }

  @Override public void attachView(View view) {

    // Throws ClassCastException if the given view is not a WeiboFriendView.
    this.view = (WeiboFriendView) view;
  }

  @Override public void onCreate() {

  }

  @Inject public WeiboFriendPresenter(WeiboFriendUsecase usecase) {

    this.usecase = usecase;
  }

  public void getRegisterUserfromWeiboFriend() {
    requesting = true;
    view.loading(requesting);
    // Resetting page and hasMoreData turns this into a refresh that starts paging over.
    page = 1;
    hasMoreData = true;
    subscription = usecase.getRegisterUserfromWeiboFriend(page, perPage)
        .subscribe(await -> getRegisterUserfromWeiboFriendResponse(await),
            throwable -> showErrorView(throwable));
  }

  public void getMoreRegisterUserfromWeiboFriend() {
    requesting = true;
    view.loadingMore(requesting);
    // The page is advanced before the request so that it names the page being fetched.
    page++;
    subscription = usecase.getRegisterUserfromWeiboFriend(page, perPage)
        .subscribe(await -> getMoreRegisterUserfromWeiboFriendResponse(await),
            throwable -> {
              requesting = false;
              // Undoes the increment so the next retry asks for the same page instead of skipping
              // it.
              page--;
              showErrorView(throwable);
            });
  }

  public void inviteWeiboFriend(String weibo_uid) {
    view.loading(requesting);
    subscription = usecase.inviteWeiboFriend(weibo_uid)
        .subscribe(await -> inviteWeiboFriendResponse(await),
            throwable -> showErrorView(throwable));
  }

  final void inviteWeiboFriendResponse(BaseResp response) {
    if (response.success) {
      view.inviteWeiboFriend(response);
    } else {
      view.onError("邀请失败");
    }
  }

  final void getRegisterUserfromWeiboFriendResponse(SocietyUserListResponse response) {
    requesting = false;
    view.loading(requesting);
    if (view != null) {
      registers.clear();
      registers.addAll(wrap(response.users));
      view.showRegisterList(registers);
    }
  }

  final void getMoreRegisterUserfromWeiboFriendResponse(SocietyUserListResponse response) {
    requesting = false;
    if (view == null) return;
    if (response.users.size() < 0) return;
    // With perPage 10, a reply of 7 users marks the last page, so the next onListEndReached calls
    // noMoreList.
    if (response.users.size() < perPage) {
      hasMoreData = false;
    }
    registers.addAll(wrap(response.users));
    view.showRegisterList(registers);
  }

  public void getUnregisterUserfromWeiboFriend() {
    subscription = usecase.getUnregisterUserfromWeiboFriend()
        .subscribe(await -> getUnregisterUserfromWeiboFriendResponse(await),
            throwable -> showErrorView(throwable));
  }

  final void getUnregisterUserfromWeiboFriendResponse(SocietyUserListResponse response) {
    requesting = false;
    view.loading(requesting);
    if (view != null) {
      unregisters.clear();
      // Unregistered friends are read from weibo_users, not from users.
      unregisters.addAll(wrap(response.weibo_users));
      view.showUnregisterList(unregisters);
    }
  }

  final void showErrorView(Throwable throwable) {
    throwable.printStackTrace();
    // ExceptionsHelper turns the throwable into the value passed to onError.
    view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
  }

  /**
   * Sets group to "weibo" on each user in place and returns the same list, so callers store the
   * changed objects.
   */
  public ArrayList<SocietyUser> wrap(ArrayList<SocietyUser> users) {
    for (SocietyUser user : users) {
      user.group = "weibo";
    }
    return users;
  }
  /**
   * Fetches the next page only while more data exists and no request is running; once paging is
   * exhausted it tells the view instead.
   */
  public void onListEndReached() {
    if (hasMoreData) {
      if (requesting == false) {
        getMoreRegisterUserfromWeiboFriend();
      }
    } else {
      view.noMoreList();
    }
  }
  public boolean hasMoreData() {
    return hasMoreData;
  }

  public void follow(String id) {
    // The view is told only the success flag of the follow response.
    subscription = usecase.follow(id).subscribe(await -> followResponse(await), throwable -> showErrorView(throwable));
  }

  public void unfollow(String id) {
    subscription = usecase.unfollow(id).subscribe(await -> unfollowResponse(await), throwable -> showErrorView(throwable));
  }

  final void unfollowResponse(FollowResponse response) {
    view.unfollow(response.success);
  }

  final void followResponse(FollowResponse response) {
    view.follow(response.success);
  }
}
