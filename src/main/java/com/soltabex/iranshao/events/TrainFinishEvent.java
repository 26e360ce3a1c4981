/*
 * Event whose constructor stores one String id in a public field.
 */
package com.soltabex.iranshao.events;

public class TrainFinishEvent {
    public String id;

    public TrainFinishEvent(String id) {
        this.id = id;
    }
}
