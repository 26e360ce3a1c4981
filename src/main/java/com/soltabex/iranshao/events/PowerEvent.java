/*
 * Event with one public boolean action; toString prints it as PowerEvent{action=true}.
 */
package com.soltabex.iranshao.events;

public class PowerEvent {
    public boolean action;

    @Override
    public String toString() {
        return "PowerEvent{" +
                "action=" + action +
                '}';
    }
}
