/*
 * Event with a package-private int type and no accessors; its class alone is the message.
 */
package com.soltabex.iranshao.events;

public class WeixinCancelEvent {
    int type;
}
