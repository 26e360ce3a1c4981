// Stand-in for React Native's com.facebook.react.ReactRootView (the JS engine and its renderer
// cannot run here). Starting an application builds the instance manager's context if not yet
// built, and in place of the JavaScript screen shows a plain text naming the component.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle launchOptions) {
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground();
        }
        TextView label = new TextView(getContext());
        label.setText(moduleName);
        label.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
