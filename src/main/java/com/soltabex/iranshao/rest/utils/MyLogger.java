package com.soltabex.iranshao.rest.utils;

import android.util.Log;

/**
 * Writes to logcat, tagged with the simple name of the class that called log().
 */
public class MyLogger {

    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger log() {
        // Index 0 is getStackTrace itself and 1 is this method, so 2 is the caller.
        String caller = Thread.currentThread().getStackTrace()[2].getClassName();
        return new MyLogger(caller.substring(caller.lastIndexOf('.') + 1));
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }
}
