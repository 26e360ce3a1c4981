/*
 * Pairs a track string and an int come4 code with an optional Runnable; run() invokes the callback
 * only when one was given, and isNullRunnable lets callers check that first.
 */
package com.soltabex.iranshao.utils;

public class TrackWithRunnable {

    private int come4 = 153;
    private String track = "";
    private Runnable runnable;

    public TrackWithRunnable(int come4, String track, Runnable runnable) {
        this.track = track;
        this.runnable = runnable;
        this.come4 = come4;
    }

    public String getTrack() {
        return track;
    }

    public int getCome4() {
        return come4;
    }

    public boolean isNullRunnable() {
        return runnable == null;
    }

    public void run() {
        if (runnable != null)
            runnable.run();
    }
}
