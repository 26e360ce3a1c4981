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
        // The frames before this method differ between VMs (Android adds a VM frame before
        // getStackTrace), so the caller is the frame right after this method's own.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int i = 0;
        while (!MyLogger.class.getName().equals(stack[i].getClassName())) i++;
        String caller = stack[i + 1].getClassName();
        return new MyLogger(caller.substring(caller.lastIndexOf('.') + 1));
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }
}
