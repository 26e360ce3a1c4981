/*
 * Exposes the repository's Weibo-friend operations: listing friends who are registered (paged) or
 * unregistered, inviting one, and following or unfollowing a user by uid. Each call subscribes on
 * the executor scheduler and delivers on the UI scheduler. The class keeps no state beyond its
 * three injected collaborators.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class WeiboFriendUsecase extends Usecase<UserLoginResponse> {

    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public WeiboFriendUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                              @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }


    @Override
    public Observable<UserLoginResponse> buildObservable() {
        return null;
    }


    /**
     * page and per_page go to the repository unchanged; any range or zero handling is left to it.
     */
    public Observable<SocietyUserListResponse> getRegisterUserfromWeiboFriend(int page, int per_page) {
        return this.repository.getRegisterUserfromWeiboFriend(page, per_page)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    /**
     * Takes no paging arguments, unlike the registered-friend list above.
     */
    public Observable<SocietyUserListResponse> getUnregisterUserfromWeiboFriend() {
        return this.repository.getUnregisterUserfromWeiboFriend()
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    /**
     * Returns BaseResp, a different type from the BaseResponse used elsewhere in these use cases.
     */
    public Observable<BaseResp> inviteWeiboFriend(String uid) {
        return this.repository.inviteWeiboFriend(uid)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    /**
     * follow and unfollow share FollowResponse as their result type, so one handler can process
     * both.
     */
    public Observable<FollowResponse> follow(String uid) {
        return this.repository.follow(uid)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    public Observable<FollowResponse> unfollow(String uid) {
        return this.repository.unfollow(uid)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }
}
