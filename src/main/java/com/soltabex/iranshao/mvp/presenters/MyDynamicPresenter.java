/*
 * Loads, pages and deletes the user's timeline statuses through UserInfoUsecase and forwards each
 * outcome to the attached myDynamicView. Each request kind keeps its own Subscription field, which
 * onStop cancels. The first-page and next-page requests are the same call with the same limit and
 * differ only in which view callbacks receive the result. First-page errors are turned into a
 * message by ExceptionsHelper, while paging and delete errors print the stack trace and signal the
 * view without a message. attachView must run before any request, because every callback calls
 * view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.mvp.views.myDynamicView;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class MyDynamicPresenter implements Presenter {
    private final UserInfoUsecase usecase;
    /**
     * Page size, passed as a string to every getUserStatus call.
     */
    private final String limitCount = "10";
    private myDynamicView view;

    /**
     * Each field holds only the latest subscription of its kind: first page, next page and delete.
     */
    private Subscription subscription;
    private Subscription subscription1;
    private Subscription subscription2;

    @Inject
    public MyDynamicPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }


    /**
     * Passes slug and nextId to the use case unchanged. The result goes to showStatusResponse and
     * any error goes to showErr.
     */
    public void getStatus(String slug, String nextId) {
        subscription = usecase.getUserStatus(slug, nextId, limitCount)
                .subscribe(o -> StatusReponse(o), o -> showErr(o));
    }

    /**
     * Same request as getStatus. Only the success and error callbacks differ, so the view can
     * append results instead of replacing them.
     */
    public void getMoreStatus(String slug, String nextId) {
        subscription1 = usecase.getUserStatus(slug, nextId, limitCount)
                .subscribe(o -> getMoreStatusReponse(o), o -> showgetMoreErr(o));
    }

    final void showgetMoreErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showGetMoreErr();
    }

    public void deleteDynamic(String id) {
        subscription2 = usecase.deleteStatus(id)
                .subscribe(o -> deleteResponse(o), o -> deleteErr(o));
    }

    final void deleteResponse(BaseResponse baseResponse) {
        view.delete(baseResponse);
    }

    final void deleteErr(Throwable throwable) {
        throwable.printStackTrace();
        view.deleteErr();
    }

    final void getMoreStatusReponse(TimeLineResponse userStatusResponse) {
        view.getMoreResponse(userStatusResponse);
    }

    final void showErr(Throwable throwable) {
        // ExceptionsHelper maps the throwable to a display string, which is the only error path
        // here that gives the view a message.
        String statusInfo = ExceptionsHelper.getInstance().throwableType(throwable);
        view.showErr(statusInfo);
    }

    final void StatusReponse(TimeLineResponse userStatusResponse) {
        view.showStatusResponse(userStatusResponse);
    }


    @Override
    public void onStart() {

    }

    /**
     * Cancels the pending requests, so no callback reaches the view once its screen is gone.
     */
    @Override
    public void onStop() {
        // Fields for requests never started are null and are skipped; already finished
        // subscriptions are skipped by the isUnsubscribed check.
        for (Subscription pending : new Subscription[]{subscription, subscription1, subscription2}) {
            if (pending != null && !pending.isUnsubscribed()) {
                pending.unsubscribe();
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void attachView(View v) {
        view = (myDynamicView) v;
    }

    @Override
    public void onCreate() {

    }
}
