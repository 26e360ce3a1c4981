/*
 * Event whose constructor stores an int in the public field type.
 */
package com.soltabex.iranshao.events;

public class SearchHomeTabChangeEvent {
    public int type;

    public SearchHomeTabChangeEvent(int type) {
        this.type = type;
    }
}
