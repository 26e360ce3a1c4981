/*
 * Event with a public int type; toString quotes it, for example SelectTypeEvent{type='2'}.
 */
package com.soltabex.iranshao.events;

public class SelectTypeEvent {
    public int type;

    @Override
    public String toString() {
        return "SelectTypeEvent{" +
                "type='" + type + '\'' +
                '}';
    }
}
