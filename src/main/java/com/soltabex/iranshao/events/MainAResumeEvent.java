/*
 * Event with one public int type, set by the sender after creation.
 */
package com.soltabex.iranshao.events;

public class MainAResumeEvent {
    public int type;
}
