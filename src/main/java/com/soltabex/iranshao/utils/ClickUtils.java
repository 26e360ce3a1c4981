package com.soltabex.iranshao.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static long lastClickTime;

    /**
     * True when this click comes less than 800 ms after the previous counted one, so a double tap
     * acts once.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
