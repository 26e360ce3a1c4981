/*
 * Event with one public int type, set directly by the sender.
 */
package com.soltabex.iranshao.events;

public class WeiboCancelEvent {
    public int type;
}
