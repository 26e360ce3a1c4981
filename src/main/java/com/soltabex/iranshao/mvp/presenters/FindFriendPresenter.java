/*
 * Fetches friend recommendations, or links a Weibo account, and shows the outcome on an attached
 * FindFriendView. Each request turns on loading, stores its Rx subscription in a shared field that
 * onPause cancels, and routes the result to a response handler or to showErrorView. Recommendation
 * groups are flattened by wrap into one list of users, kept in a single reused ArrayList.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.FindFriendUsecase;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.SocietyRecommend;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.entities.response.FindFriendResponse;
import com.soltabex.iranshao.mvp.views.FindFriendView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class FindFriendPresenter implements Presenter {

    private final FindFriendUsecase usecase;
    private FindFriendView view;
    private Subscription subscription;
    /**
     * Each request start sets this back to true before loading.
     */
    private boolean hasMoreData = true;
    /**
     * The same list instance is cleared and refilled on each success, so the view always gets this
     * one object.
     */
    private ArrayList<SocietyUser> items = new ArrayList<>();

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    @Inject
    public FindFriendPresenter(FindFriendUsecase usecase) {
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
        // Requires an earlier getlist or findFriendWeiboOauth call, since the field starts null;
        // only the latest request is cancelled.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        view = (FindFriendView) v;

    }

    public void getlist() {
        hasMoreData = true;
        view.loading(true);
        subscription = usecase.findFriends()
                .subscribe(response -> findFriendsResponse(response),
                        error -> showErrorView(error));
    }

    public void findFriendWeiboOauth(AuthUser authUser) {
        hasMoreData = true;
        view.loading(true);
        subscription = usecase.findFriendWeiboOauth(authUser)
                .subscribe(response -> findFriendWeiboOauthResponse(response),
                        error -> showErrorView(error));
    }

    final void findFriendWeiboOauthResponse(BaseResp baseResp) {
        view.loading(false);
        // On success the view moves on to the Weibo friends screen; a failure shows a fixed
        // message.
        if (baseResp.success) {
            view.toWeiboFriendA();
        } else {
            view.onError("something error");
        }
    }

    final void findFriendsResponse(FindFriendResponse response) {
        view.loading(false);
        // A successful result replaces the whole list rather than adding to it; a failure passes
        // the server's error text to the view.
        if (response.success) {
            items.clear();
            items.addAll(wrap(response.recommends));
            view.showList(items);
        } else {
            view.onError(response.error);
        }
    }

    final void showErrorView(Throwable error) {
        view.loading(false);
        if (view != null) {
            error.printStackTrace();
            // ExceptionsHelper turns the throwable into the message text the view shows.
            view.onError(ExceptionsHelper.getInstance().throwableType(error));
        }
    }

    /**
     * Flattens groups in order: recommends with 3 users and then 0 users give 3 SocietyUsers.
     * Groups with null or empty user lists are skipped, and each user takes the group's
     * recommend_reason as group along with its show_more.
     */
    private ArrayList<SocietyUser> wrap(ArrayList<SocietyRecommend> recommends) {
        ArrayList<SocietyUser> result = new ArrayList<>();
        for (SocietyRecommend recommend : recommends) {
            if (recommend.users != null && recommend.users.size() > 0) {
                int lenth = recommend.users.size();
                for (int i = 0; i < lenth; i++) {
                    SocietyUser societyUser = recommend.users.get(i);
                    // Marks only the first user of each group, presumably so the view can show a
                    // group header there.
                    if (i == 0) {
                        societyUser.isFrist = true;
                    }
                    societyUser.group = recommend.recommend_reason;
                    societyUser.show_more = recommend.show_more;
                    result.add(societyUser);
                }
            }
        }
        return result;
    }
}
