/*
 * Formats durations given in seconds as clock-style text.
 */
package com.soltabex.iranshao.rest.utils;

public class TimeShowUtils {
    /**
     * Rounds to whole seconds first, so 3725.4 gives 01:02:05. Hours are not capped, so 90000
     * gives 25:00:00.
     */
    public static String showHHMMSS(double second) {
        long _second = Math.round(second);
        long hh = (long) Math.floor(_second / 3600.0);
        long mm = (long) Math.floor((_second - hh * 3600) / 60.0);
        long ss = Math.round(_second - hh * 3600 - mm * 60);
        return String.format("%02d", hh) + ":" +
                String.format("%02d", mm) + ":" +
                String.format("%02d", ss);
    }

    /**
     * Takes the pace in seconds; 332.6 rounds to 333, which gives 05'33''.
     */
    public static String showPaceMMSS(double paceDouble) {
        long pace_long = Math.round(paceDouble);
        long pacemm = (long) Math.floor(pace_long / 60.0);
        long pacess = Math.round(pace_long - pacemm * 60);
        return String.format("%02d", pacemm) + "'" + String.format("%02d", pacess) + "''";
    }
}
