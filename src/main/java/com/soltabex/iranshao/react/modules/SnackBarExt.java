/*
 * Bridge module "SnackBarExt" whose single method shows a fixed text as a toast through ToastUtils
 * on the current activity.
 */
package com.soltabex.iranshao.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.soltabex.iranshao.react.activity.BaseReactActivity;
import com.soltabex.iranshao.utils.ToastUtils;

public class SnackBarExt extends ReactContextBaseJavaModule {
    public SnackBarExt(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SnackBarExt";
    }

    @ReactMethod
    public void showLoadingMore() {
        // The cast requires the activity in front to be a BaseReactActivity and throws
        // ClassCastException otherwise; a null activity passes the cast unchanged.
        ToastUtils.show((BaseReactActivity) getCurrentActivity(), "加载更多...");
    }
}
