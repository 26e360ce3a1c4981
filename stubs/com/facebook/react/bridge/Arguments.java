// Stand-in for React Native's com.facebook.react.bridge.Arguments (the JS engine cannot run here):
// makes the maps passed between native code and JavaScript.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
