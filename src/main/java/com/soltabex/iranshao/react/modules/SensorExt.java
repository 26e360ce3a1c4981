/*
 * Bridge module "SensorExt" that hands analytics events from JavaScript to the current
 * BaseReactActivity, either by name alone or by name with a parameter map.
 */
package com.soltabex.iranshao.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.soltabex.iranshao.react.activity.BaseReactActivity;

public class SensorExt extends ReactContextBaseJavaModule {
    public SensorExt(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SensorExt";
    }

    @ReactMethod
    public void track(String event) {
        // Requires a BaseReactActivity in front. The cast is unchecked, so another activity type
        // throws ClassCastException, and no activity leaves rn null, so the next line throws
        // NullPointerException.
        BaseReactActivity rn = (BaseReactActivity) getCurrentActivity();
        rn.track(event);
    }

    @ReactMethod
    public void trackWithParams(String event, ReadableMap params) {
        // Same precondition as track; the params map is passed unchanged to the activity.
        BaseReactActivity rn = (BaseReactActivity) getCurrentActivity();
        rn.trackWithParams(event, params);
    }
}
