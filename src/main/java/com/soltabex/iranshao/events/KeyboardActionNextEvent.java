/*
 * Event whose constructor stores an int in the public field type.
 */
package com.soltabex.iranshao.events;

public class KeyboardActionNextEvent {
    public KeyboardActionNextEvent(int type) {
        this.type = type;
    }

    public int type;
}
