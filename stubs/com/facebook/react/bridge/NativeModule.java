// Stand-in for React Native's com.facebook.react.bridge.NativeModule (the JS engine cannot run
// here): a Java object that JavaScript reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
