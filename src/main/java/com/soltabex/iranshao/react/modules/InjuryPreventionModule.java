/*
 * Bridge module registered with JavaScript under the name "ToastUtils" rather than its class name.
 * Its one method shows a toast on the current activity: fixed text followed by the given position.
 */
package com.soltabex.iranshao.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.soltabex.iranshao.utils.ToastUtils;

public class InjuryPreventionModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "ToastUtils";
    }

    public InjuryPreventionModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void ShowToastInfo(String position) {
        // String concatenation turns a null position into the text "null".
        ToastUtils.show(getCurrentActivity(), "你点击到我了...." + position);
    }

}
