/*
 * Event whose private int type has no accessor, so receivers can use only the event's class.
 */
package com.soltabex.iranshao.events;

public class ReFreshRaceEvent {
    private int type;
}
