// Stand-in for React Native's com.facebook.react.bridge.ReadableMapKeySetIterator (the JS engine
// cannot run here).
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
