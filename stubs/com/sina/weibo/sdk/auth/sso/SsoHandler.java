package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK 3.x SSO handler (com.sina.weibo.sdk, not served here; sign-in
 * service): the Weibo service is not there, so authorize() at once reports that failure through
 * the listener's onWeiboException, and no activity result ever belongs to it.
 */
public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo is not available"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
