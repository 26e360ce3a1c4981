/*
 * Immutable settings for a web view screen. AutoValue generates the value class and its builder
 * from the abstract accessors declared here.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * No Parcelable methods are written in this class, so the generated class must supply them.
 */
@AutoValue
public abstract class WebViewConfig implements Parcelable {

    public abstract String link ();
    public abstract String title ();
    public abstract String refer ();
    public abstract int come4 ();
    public abstract boolean canShare ();
    public abstract String readState ();
    public abstract String id ();
    public abstract String userSlug ();

    /**
     * The builder's setters reject null for these non-nullable Strings. build throws
     * IllegalStateException unless all eight properties, come4 and canShare included, have been
     * set.
     */
    public static WebViewConfig.Builder builder () {
        return new $AutoValue_WebViewConfig.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract WebViewConfig.Builder link (String link);
        public abstract WebViewConfig.Builder title (String title);
        public abstract WebViewConfig.Builder refer (String refer);
        public abstract WebViewConfig.Builder come4 (int come4);
        public abstract WebViewConfig.Builder readState (String readState);
        public abstract WebViewConfig.Builder id (String id);
        public abstract WebViewConfig.Builder userSlug (String userSlug);
        public abstract WebViewConfig.Builder canShare (boolean canShare);
        public abstract WebViewConfig build ();
    }
}
