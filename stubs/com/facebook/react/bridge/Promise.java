// Stand-in for React Native's com.facebook.react.bridge.Promise (the JS engine cannot run here):
// the JavaScript promise a native method settles.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, Throwable e);
}
