/*
 * Adds, updates and deletes registrations through the repository. Each of the three calls is
 * subscribed on the executor scheduler, with results delivered on the UI scheduler. This class
 * keeps nothing between calls.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.entities.response.RegistrationResp;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SignUpDetailUsecase extends Usecase<UserLoginResponse> {

    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public SignUpDetailUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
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
     * The whole RegisterUser is handed to the repository; add and update take the same type and
     * return the same RegistrationResp.
     */
    public Observable<RegistrationResp> addRegistration(RegisterUser user) {
        return repository.addRegistration(user)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Scheduled the same way as addRegistration.
     */
    public Observable<RegistrationResp> updateRegistration(RegisterUser user) {
        return repository.updateRegistration(user)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Deletion needs only the id and returns a BaseResp rather than a RegistrationResp.
     */
    public Observable<BaseResp> deleteRegistration(String id) {
        return repository.deleteRegistration(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

}
