/*
 * Event carrying a date string from the constructor plus a public int type that stays 0 unless the
 * sender sets it.
 */
package com.soltabex.iranshao.events;

public class UpdateTrainEvent {
    public int type;
    public String date;

    public UpdateTrainEvent(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "UpdateTrainEvent{" +
                "type=" + type +
                ", date='" + date + '\'' +
                '}';
    }
}
