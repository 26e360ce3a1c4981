/*
 * Callback that receives a captured log message as a string.
 */
package com.soltabex.iranshao.lab.logcat;

public interface LogcatListener {
    void onLogcatCaptured(String message);
}
