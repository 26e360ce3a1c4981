/*
 * Event with a public int type; toString prints it as RunCrashEvent{type=N}.
 */
package com.soltabex.iranshao.events;

public class RunCrashEvent {
    public int type;

    @Override
    public String toString() {
        return "RunCrashEvent{" +
                "type=" + type +
                '}';
    }
}
