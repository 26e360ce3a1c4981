/*
 * Picks one of four paged user-list queries on the repository by a group key, or calls one
 * directly, and returns it as an Observable. Every query is set up the same way: subscription work
 * runs on the injected executor scheduler, and results are delivered on the ui scheduler. The
 * repository and both schedulers are injected once and shared by all query methods, which keep no
 * other state.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SocietyUserListUsecase extends Usecase<UserLoginResponse> {

    private final Repository repository;
    /**
     * The scheduler that observeOn hands results to, so subscribers get onNext and onError on it.
     */
    private final Scheduler uiThread;
    /**
     * The scheduler that subscribeOn uses for the upstream repository work.
     */
    private final Scheduler executorThread;

    @Inject
    public SocietyUserListUsecase(Repository repository,
                                  @Named("ui_thread") Scheduler uiThread,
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
     * Matching is exact and case-sensitive, and the literal's equals is used, so a null group
     * matches nothing. For example, group "city" with page 2 and per_page 20 becomes
     * getSocietyUserListOfCity(2, 20).
     */
    public Observable<SocietyUserListResponse> getSocietyUserListOf(String group, int page, int per_page) {
        if ( "indirect_followings".equals(group) ) {
            return getSocietyUserListOfFollow(page, per_page);
        } else if ( "most_followers".equals(group) ) {
            return getSocietyUserListOfFollowStar(page, per_page);
        } else if ( "most_distance".equals(group) ) {
            return getSocietyUserListOfDistance(page, per_page);
        } else if ( "city".equals(group) ) {
            return getSocietyUserListOfCity(page, per_page);
        }

        // Any other group, including null, yields null instead of an Observable, so callers must
        // check before subscribing.
        return null;

    }

    /**
     * page and per_page pass to the repository unchanged. The observeOn call routes results to
     * uiThread, and the subscribeOn call still puts the subscription on executorThread even though
     * it comes after observeOn.
     */
    public Observable<SocietyUserListResponse> getSocietyUserListOfFollow(int page, int per_page) {
        return repository.getSocietyUserListOfFollow(page, per_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Same scheduler pairing as the follow query, backing the most_followers group.
     */
    public Observable<SocietyUserListResponse> getSocietyUserListOfFollowStar(int page, int per_page) {
        return repository.getSocietyUserListOfFollowStar(page, per_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Same pairing, backing the most_distance group.
     */
    public Observable<SocietyUserListResponse> getSocietyUserListOfDistance(int page, int per_page) {
        return repository.getSocietyUserListOfDistance(page, per_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Same pairing, backing the city group.
     */
    public Observable<SocietyUserListResponse> getSocietyUserListOfCity(int page, int per_page) {
        return repository.getSocietyUserListOfCity(page, per_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
