/*
 * Runs Weibo single sign-on. login or bind creates an SsoHandler for the current activity, starts
 * authorization and returns at once with an empty string. The outcome arrives later in
 * AuthListener: it stores the access token and hands it to the repository, then posts a WeiboEvent
 * on success or a WeiboCancelEvent on cancel over the default EventBus. weiboLogin then sends that
 * stored token and uid to the repository. So setActivity must come before login or bind, and a
 * completed callback must come before weiboLogin.
 */
package com.soltabex.iranshao;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.soltabex.iranshao.entities.XLUserinfoResponse;
import com.soltabex.iranshao.events.WeiboCancelEvent;
import com.soltabex.iranshao.events.WeiboEvent;
import com.soltabex.iranshao.repository.Repository;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Scheduler;

public class WeiboLoginUsecase extends Usecase<String> {

    /**
     * 微博授权类，提供登录等功能
     */
    private SsoHandler mSsoHandler;


    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;
    private AuthInfo authInfo;
    private Activity activity;
    /**
     * Must be called before login or bind, since the handler and every toast in AuthListener use
     * this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** 认证后的 AccessToken */
    private Oauth2AccessToken mAccessToken;

    /**
     * Returns the handler created by the latest login or bind, or null before either has run.
     */
    public SsoHandler getmSsoHandler() {
        return mSsoHandler;
    }

    @Inject
    public WeiboLoginUsecase(Repository repository, AuthInfo authInfo, @Named("ui_thread") Scheduler uiThread,
                             @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
        this.authInfo = authInfo;
    }


    @Override
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * Each call replaces any previous SsoHandler with a new one. The returned Observable emits an
     * empty string at once and does not carry the auth result, which arrives through EventBus
     * instead.
     */
    public Observable<String> login() {
        mSsoHandler = new SsoHandler(activity, authInfo);
        mSsoHandler.authorize(new AuthListener());
        return Observable.just("");
    }

    /**
     * Does the same as login: same handler setup, same listener and the same empty result.
     */
    public Observable<String> bind() {
        mSsoHandler = new SsoHandler(activity, authInfo);
        mSsoHandler.authorize(new AuthListener());
        return Observable.just("");
    }

    /**
     * Requires mAccessToken, which only AuthListener.onComplete sets; before that callback the
     * field is null.
     */
    public Observable<XLUserinfoResponse> weiboLogin(String appid) {
        return repository.weibologin(appid, mAccessToken.getToken(), mAccessToken.getUid())
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }


    /**
     * 微博认证授权回调类。
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // The token goes to the repository with the constant 2 before the validity check, so
            // it is stored even when the session turns out to be invalid.
            repository.setOauthAccessToken(2, mAccessToken.getToken());
            if (mAccessToken.isSessionValid()) {
                WeiboEvent event = new WeiboEvent();
                EventBus.getDefault().post(event);
            } else {
                String code = values.getString("code");
                String message = "授权失败";
                // For example, a code value of abc gives the failure text, a newline and then
                // "Obtained the code: abc"; an empty or missing code leaves just the failure text.
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            // Shows a toast and posts WeiboCancelEvent, so EventBus subscribers learn that the
            // flow ended without a token.
            Toast.makeText(activity, "取消授权", Toast.LENGTH_LONG).show();
            WeiboCancelEvent cancelEvent = new WeiboCancelEvent();
            EventBus.getDefault().post(cancelEvent);
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // Only shows a toast; it posts neither WeiboEvent nor WeiboCancelEvent, so EventBus
            // subscribers get no signal for this outcome.
            Toast.makeText(activity,
                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
