// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (the JS engine
// cannot run here): the ReactContext over the application context that native modules get.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
