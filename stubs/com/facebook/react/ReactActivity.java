// Stand-in for React Native's com.facebook.react.ReactActivity (the JS engine cannot run here).
// It shows a ReactRootView naming getMainComponentName() in place of the JavaScript screen, and
// tells the application's ReactInstanceManager when it is resumed and destroyed, so the native
// modules see it as their current activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import javax.annotation.Nullable;

public abstract class ReactActivity extends Activity {

    protected @Nullable String getMainComponentName() {
        return null;
    }

    private ReactInstanceManager getInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mainComponentName = getMainComponentName();
        if (mainComponentName != null) {
            ReactRootView rootView = new ReactRootView(this);
            rootView.startReactApplication(getInstanceManager(), mainComponentName, null);
            setContentView(rootView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getInstanceManager().onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getInstanceManager().onHostDestroy(this);
    }
}
