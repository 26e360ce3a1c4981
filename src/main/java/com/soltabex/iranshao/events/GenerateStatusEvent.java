/*
 * Event whose constructor stores one int in the public field come4.
 */
package com.soltabex.iranshao.events;

public class GenerateStatusEvent {
    public int come4;

    public GenerateStatusEvent(int come4) {
        this.come4 = come4;
    }
}
