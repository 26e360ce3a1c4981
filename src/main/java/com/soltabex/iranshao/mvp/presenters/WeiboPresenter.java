/*
 * Drives a Weibo sign-in for an attached login view through RxJava subscriptions. login and bind
 * hand the activity to the login usecase and subscribe to its result, while weibologin subscribes
 * to a profile lookup whose response becomes an AuthUser, with tokens read from UserInfoUsecase.
 * The profile only reaches the screen if attachView ran first. onPause cancels whichever of the
 * two pending subscriptions is still active.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.app.Activity;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.WeiboLoginUsecase;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.XLUserinfoResponse;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.mvp.views.View;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import javax.inject.Inject;

import rx.Subscription;

public class WeiboPresenter implements Presenter {

    /**
     * Holds the handle from weibologin apart from subscription, so starting a login does not
     * overwrite the profile lookup's handle and onPause can cancel both.
     */
    private Subscription subscription2;
    private Subscription subscription;
    private final WeiboLoginUsecase usecase;
    private LoginView view;
    private final UserInfoUsecase userInfoUsecase;

    public SsoHandler getSsoHandler() {
        return usecase.getmSsoHandler();
    }

    @Inject
    public WeiboPresenter(WeiboLoginUsecase usecase, UserInfoUsecase userInfoUsecase) {
        this.usecase = usecase;
        this.userInfoUsecase = userInfoUsecase;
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
        // Each handle is null-checked because onPause can run before any request was started, and
        // subscriptions that already finished are skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (subscription2 != null && !subscription2.isUnsubscribed()) {
            subscription2.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any View that is not a LoginView.
        this.view = (LoginView) v;
    }

    public void login(Activity activity) {
        // The activity is handed over before login() is called, so the stream built next can use
        // this activity.
        usecase.setActivity(activity);
        subscription = usecase.login()
                .subscribe(
                        (c) -> {
                            // A success goes to loginResponse and a failure to showErrorView.
                            loginResponse(c);
                        },
                        (e) -> {
                            showErrorView(e);
                        }
                );
    }

    public void bind(Activity activity) {
        // Runs the same sequence as login and stores its handle in the same field.
        usecase.setActivity(activity);
        subscription = usecase.login()
                .subscribe(
                        (c) -> {
                            loginResponse(c);
                        },
                        (e) -> {
                            showErrorView(e);
                        }
                );
    }

    public void weibologin(String appid) {
        subscription2 = usecase.weiboLogin(appid)
                .subscribe(
                        (c) -> {
                            // The profile response is mapped to an AuthUser in weibologinResponse,
                            // and errors share showErrorView with the login flow.
                            weibologinResponse(c);
                        },
                        (e) -> {
                            showErrorView(e);
                        }
                );
    }

    final void weibologinResponse(XLUserinfoResponse userInfoResponse) {
        String sex;
        // Maps gender "m" to "1", "f" to "0" and anything else to "2", including null, because
        // "m".equals(null) is false; for example, gender "f" yields sex "0".
        if ("m".equals(userInfoResponse.gender)) {
            sex = "1";
        } else if ("f".equals(userInfoResponse.gender)) {
            sex = "0";
        } else {
            sex = "2";
        }
        // The AuthUser, and so the token lookups, are only built when a view is attached.
        if (view != null) {
            // The provider is fixed to "weibo", signature and unionid are empty strings, and uid
            // comes from the response id.
            view.show(AuthUser.builder()
                    .access_token(userInfoUsecase.getOauthAccessToken(2))
                    .expires_at(userInfoUsecase.getOauthExpires(2))
                    .location(userInfoResponse.location)
                    .profile_image_url(userInfoResponse.profile_image_url)
                    .provider("weibo")
                    .refresh_token(userInfoUsecase.getOauthRefreshToken(2))
                    .screen_name(userInfoResponse.screen_name)
                    .signature("")
                    .uid(userInfoResponse.id)
                    .gender(sex)
                    .unionid("")
                    .build());
        }
    }

    public void loginResponse(String str) {
    }

    public void showErrorView(Throwable error) {
        // A failure is only printed as a stack trace, and the view is not told about it.
        error.printStackTrace();
    }
}
