/*
 * Connects account and third-party login binding requests from UserInfoUsecase to an
 * AccountAndSafeView. Each public request method subscribes to one use-case observable and keeps
 * the Subscription. Success goes to a matching view method; failure goes to a handler that logs,
 * notifies the view, or both. attachView must be called before any result arrives, because every
 * handler except showErrorView dereferences view. The lifecycle callbacks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.AccountResponse;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BindListResponse;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.OauthStateResponse;
import com.soltabex.iranshao.mvp.views.AccountAndSafeView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class AccountAndSafePresenter implements Presenter {

    private final UserInfoUsecase usecase;
    AccountAndSafeView view;
    private Subscription subscription;
    private Subscription subscription2;
    private Subscription subscription3;
    private Subscription bindSubscription;
    private Subscription bindListSubscription;
    private Subscription forceBindSubscription;

    @Inject public AccountAndSafePresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }

    @Override public void onStart() {

    }

    @Override public void onStop() {

    }

    @Override public void onPause() {

    }

    @Override public void attachView(View v) {
        this.view = (AccountAndSafeView) v;
    }


    @Override public void onCreate() {
    }


    public void getData() {
        subscription = usecase.getAccountInfo()
                .subscribe((accountResponse) -> showAccount(accountResponse),
                        (throwable) -> showErrInfo(throwable));
    }

    /**
     * ExceptionsHelper turns the throwable into the value that showErr receives.
     */
    final void showErrInfo(Throwable throwable) {
        throwable.printStackTrace();
        view.showErr(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    /**
     * A failure here is only printed; the view is not told.
     */
    public void oauthState() {
        subscription2 = usecase.oauthState()
                .subscribe(
                        (oauthStateResponse) -> oauthStateResponse(oauthStateResponse),
                        (throwable) -> showErrorView(throwable));
    }

    /**
     * Failures go to showerr, which reports UnBinderoauthFailed.
     */
    public void deleteOauth(String authId) {
        subscription3 = usecase.deleteAuto(authId)
                .subscribe((baseResponse) -> deleteResponse(baseResponse),
                        (throwable) -> showerr(throwable));
    }

    public void bindOuath(String provider, String uid, String ouaAccess_token, String expires_in,
                          String refresh_token, String screen_name, String location, String signature,
                          String profile_image_url, String gender, final String unid) {
        // Stored in subscription3, the same field deleteOauth uses, so the later call replaces the
        // earlier reference.
        subscription3  = usecase.bindOua(provider, uid, ouaAccess_token,
                expires_in, refresh_token, screen_name, location, signature, profile_image_url, gender, unid)
                .subscribe((bindResponse) -> bindResponse(bindResponse),
                        (throwable) -> showerr(throwable));
    }

    public void getBindList() {
        bindListSubscription = usecase.getBindList()
                .subscribe((bindListResponse) -> bindlistResponse(bindListResponse),
                        (throwable) -> showbindListView(throwable));
    }

    final void  showbindListView(Throwable throwable) {
        throwable.printStackTrace();
        view.showBindListerr();
    }

    final void bindlistResponse(BindListResponse bindListResponse) {
        view.showBindList(bindListResponse);
    }

    final void bindResponse(BindResponse bindResponse) {
        view.showBind(bindResponse);
    }

    /**
     * Shared by delete and bind failures and ignores the throwable, so the view gets the same
     * callback for both.
     */
    final void showerr(Throwable throwable) {
        view.UnBinderoauthFailed();
    }

    final void deleteResponse(BaseResponse baseResponse) {
        view.deleteOauth(baseResponse);
    }


    final void showErrorView(Throwable throwable) {
        throwable.printStackTrace();
    }

    final void oauthStateResponse(OauthStateResponse oauthStateResponse) {
        view.showState(oauthStateResponse);
    }

    final void showAccount(final AccountResponse accountResponse) {
        view.show(accountResponse);
    }

    /**
     * Results and errors have their own view callbacks, separate from those of bindOuath.
     */
    public void forceBind(int authorizationId) {
        forceBindSubscription = usecase.forcebind(authorizationId)
                .subscribe((bindResponse) -> forceBindResponse(bindResponse),
                        (throwable) -> showForceErr(throwable));
    }

    final void showForceErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showForceBindErr();
    }

    final void forceBindResponse(BindResponse bindResponse) {
        view.showForceInfo(bindResponse);
    }
}
