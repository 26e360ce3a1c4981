// Stand-in for React Native's com.facebook.react.uimanager.ViewManager (the JS engine and its
// renderer cannot run here): only the type a ReactPackage names for its native views.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
