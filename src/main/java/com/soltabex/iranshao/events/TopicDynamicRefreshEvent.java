/*
 * Event with a package-private int type and no accessors; only same-package code can set it.
 */
package com.soltabex.iranshao.events;

public class TopicDynamicRefreshEvent {
    int type;
}
