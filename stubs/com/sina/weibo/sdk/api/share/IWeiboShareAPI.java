package com.sina.weibo.sdk.api.share;

import android.app.Activity;

/**
 * Stand-in for the Weibo SDK 3.x share API (com.sina.weibo.sdk, not served here; share service).
 */
public interface IWeiboShareAPI {
    boolean registerApp();

    boolean isWeiboAppInstalled();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
