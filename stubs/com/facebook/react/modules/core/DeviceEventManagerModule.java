// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule (the JS
// engine cannot run here). Only its JavaScript-side event emitter interface is used; a ReactContext
// of this stand-in records each emit (see ReactContext.getJSCalls()).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
