/*
 * A plain View whose constructor starts the "alltest" React Native component in a new
 * ReactRootView, using the application's shared ReactInstanceManager; that root view is never
 * added to a layout.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.react.ReactRootView;
import com.soltabex.iranshao.MainApplication;

public class FakeRNInitView extends View {

    /**
     * The application context must be a MainApplication, or the cast throws during construction.
     */
    public FakeRNInitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ReactRootView mReactRootView = new ReactRootView(context);
        mReactRootView.startReactApplication(((MainApplication) context.getApplicationContext()).getReactNativeHost().getReactInstanceManager(), "alltest", null);
    }
}
