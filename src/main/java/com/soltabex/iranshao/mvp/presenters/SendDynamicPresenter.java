/*
 * Presenter for writing and posting a status update: it posts the status, loads the list of bound
 * third-party accounts, binds a new account, fetches a photo-upload token and requests storage
 * permissions. Each request subscribes to an Observable from TrainDetailInfoUseCase and hands
 * successful results to the attached SendDynamicView. Only a failed post reaches the view;
 * failures of the bind list, the bind and the token are only printed as stack traces. Only
 * getPermission checks that a view is attached, so the other callbacks need attachView to have run
 * first.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.Manifest;
import android.content.Context;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.BindListOther;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.mvp.views.SendDynamicView;
import com.soltabex.iranshao.mvp.views.View;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.Subscription;

public class SendDynamicPresenter implements Presenter {
    private final TrainDetailInfoUseCase usecase;
    private SendDynamicView view;
    /**
     * These hold the bind-list and bind-account subscriptions, and each new call replaces the one
     * stored before.
     */
    private Subscription subscription, subscription2;

    @Inject
    public SendDynamicPresenter(TrainDetailInfoUseCase usecase) {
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

    public void postStauses(String msg, String location, String lat, String lng, String photo_url, String exercise_id, String share_to_weibo, String share_to_weixin) {
        // The arguments go to the use case unchanged and in the same order.
        usecase.postStatuses(msg, location, lat, lng, photo_url, exercise_id, share_to_weibo, share_to_weixin)
                .subscribe(this::postStatusReponse, this::showErr);
    }

    final void showErr(Throwable throwable) {
        // Prints the error, then tells the view the post failed without passing on the cause.
        throwable.printStackTrace();
        view.showPostErr();
    }

    final void postStatusReponse(PostStatusesResponse postStatusesResponse) {
        view.show(postStatusesResponse);
    }

    /**
     * get bindList
     */
    public void getBindList() {
        subscription = usecase.getBindistOther().subscribe(this::BindListReponse, this::showGetErr);
    }

    final void BindListReponse(BindListOther bindListOther) {
        view.showBindList(bindListOther);
    }

    /**
     * bind other
     *
     * @param type
     * @param uid
     * @param token
     * @param expires
     * @param refresh_token
     * @param screen_name
     * @param location
     * @param description
     * @param avatar_large
     * @param gendar
     * @param union_id
     */
    public void bindOuath(String type, String uid, String token, String expires, String refresh_token,
                          String screen_name, String location, String description, String avatar_large, String gendar, String union_id) {
        // A failure here goes to showBinderr, which only prints it, so the view gets no callback
        // when a bind fails.
        subscription2 = usecase.bindOua(type, uid, token, expires, refresh_token,
                screen_name, location, description, avatar_large, gendar, union_id)
                .subscribe(this::bindResponse, this::showBinderr);

    }

    final void showBinderr(Throwable throwable) {
        throwable.printStackTrace();

    }

    final void bindResponse(BindResponse bindResponse) {
        view.showBindResponse(bindResponse);
    }

    final void showGetErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * request storage read/write permissions
     *
     * @param context
     */
    public void getPermission(Context context) {
        // Both storage permissions are asked for in one request, and the view receives a single
        // combined grant result; no error handler is supplied.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // Guards against the permission result arriving before attachView has run.
                    if (view != null) {
                        view.granted(granted);
                    }
                });
    }

    /**
     * get upPhoto token
     */
    public void getToken() {
        usecase.upPhoto()
                .subscribe(this::showTokenResponse, this::showTokenErr);
    }

    final void showTokenErr(Throwable throwable) {
        throwable.printStackTrace();

    }

    final void showTokenResponse(UpPhotoResponse upPhotoResponse) {
        view.showUpPhoto(upPhotoResponse);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void attachView(View v) {
        view = (SendDynamicView) v;
    }

}
