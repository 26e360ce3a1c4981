/*
 * Drives the personal page screen. Each public action (load page info, delete a status, follow,
 * unfollow) subscribes to the matching UserInfoUsecase stream and sends a success to a
 * PersonalPageView callback. attachView must run before any result or page error arrives, because
 * those handlers call methods on mPageView. Only a page-loading error reaches the view; delete,
 * follow and unfollow errors are just printed.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.mvp.views.PersonalPageView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 个人主页 Presenter
 */
public class PersonalPagePresenter implements Presenter {

    /**
     * Set only by attachView and null until then.
     */
    PersonalPageView mPageView;
    private final UserInfoUsecase mUsecase;

    @Inject
    public PersonalPagePresenter(UserInfoUsecase usecase) {
        this.mUsecase = usecase;
    }

    public void getPersonalPageInfo(String slug) {
        mUsecase.getPersonalPageInfo(slug)
                .subscribe(this::PersonalPageResponse, this::showErr);
    }

    /**
     * ExceptionsHelper turns the throwable into the message string that showPageErr displays.
     */
    final void showErr(Throwable ex) {
        ex.printStackTrace();
        mPageView.showPageErr(ExceptionsHelper.getInstance().throwableType(ex));
    }

    final void PersonalPageResponse(PersonalPageResponse personalPageResponse) {
        mPageView.showPageInfo(personalPageResponse);
    }

    public Subscription mSubscription;
    public Subscription mSubscription2;
    public void deleteDynamic(String slug){
        // Only the delete call keeps its Subscription, in mSubscription2; the other actions keep
        // none.
        mSubscription2=mUsecase.deleteStatus(slug)
                .subscribe(this::deleteResponse, this::deleteErr);
    }
    /**
     * Prints the stack trace only, so the view gets no callback when a delete fails.
     */
    final void deleteErr(Throwable ex){
        ex.printStackTrace();
    }
    final void deleteResponse(BaseResponse baseResponse){
        mPageView.delete(baseResponse);
    }

    public void follow(String userSlug){
        // The FollowResponse from the use case goes unchanged to showFollowResponse.
        mUsecase.follow(userSlug)
                .subscribe(this::followResponse, this::followErr);
    }
    final void followErr(Throwable ex){
        ex.printStackTrace();
    }
    final void followResponse(FollowResponse response){
        mPageView.showFollowResponse(response);
    }

    public void unfollow(String userSlug){
        mUsecase.unfollow(userSlug)
                .subscribe(this::unfollowResponse, this::unfollowErr);
    }

    final void unfollowErr(Throwable e) {
        e.printStackTrace();
    }

    final void unfollowResponse(FollowResponse followResponse) {
        mPageView.showUnFollowResponse(followResponse);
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
        // The cast throws ClassCastException if the view is not a PersonalPageView.
        mPageView = (PersonalPageView) v;
    }

}
