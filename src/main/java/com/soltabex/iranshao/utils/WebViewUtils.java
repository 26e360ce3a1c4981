package com.soltabex.iranshao.utils;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public class WebViewUtils {

    /**
     * Drops every cookie of the X5 web views (BaseWebviewA), e.g. the web session of a user who
     * logs out.
     */
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
