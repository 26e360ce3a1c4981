package com.getkeepsafe.taptargetview;

import android.view.View;

/**
 * Stand-in for TapTargetView's TapTarget (com.getkeepsafe.taptargetview; the served 1.13.1-1.15.0
 * need AndroidX and a newer Listener than the app's code): one highlighted view with its title and
 * description.
 */
public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title) {
        return new TapTarget(view, title, null);
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }
}
