/*
 * Hosts a React Native screen, naming "WebViewTestA" as the JavaScript component that
 * ReactActivity loads.
 */
package com.soltabex.iranshao.activity;

import com.facebook.react.ReactActivity;

import javax.annotation.Nullable;

public class WebViewTestA extends ReactActivity {

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "WebViewTestA";
    }
}
