// Stand-in for React Native's com.facebook.react.ReactInstanceManager (the JS engine cannot run
// here). Building its context (at once, on the calling thread) makes a ReactApplicationContext and
// registers there, by name, the native modules of every package; the resumed activity becomes the
// modules' current activity. No JavaScript bundle is loaded.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;
    private Activity mCurrentActivity;

    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mCurrentReactContext != null;
    }

    public void createReactContextInBackground() {
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.initializeWithModules(modules);
        mCurrentReactContext = reactContext;
        if (mCurrentActivity != null) {
            reactContext.onHostResume(mCurrentActivity);
        }
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            if (mCurrentReactContext != null) {
                mCurrentReactContext.onHostDestroy();
            }
        }
    }
}
