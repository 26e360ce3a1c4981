package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's API (com.tencent.mm.sdk, not served here; sign-in and share
 * service).
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
