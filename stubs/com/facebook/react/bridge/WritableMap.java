// Stand-in for React Native's com.facebook.react.bridge.WritableMap (the JS engine cannot run
// here): a JavaScript object that native code fills.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
