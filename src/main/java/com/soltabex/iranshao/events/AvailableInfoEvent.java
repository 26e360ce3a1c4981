/*
 * Event object carrying a single WeekAndDaysResponse, set in the constructor and readable or
 * replaceable through its getter and setter; the reference is stored as given, so null passes
 * through.
 */
package com.soltabex.iranshao.events;

import com.soltabex.iranshao.entities.WeekAndDaysResponse;

public class AvailableInfoEvent {
    private WeekAndDaysResponse weekAndDaysResponse;

    public AvailableInfoEvent(WeekAndDaysResponse weekAndDaysResponse) {
        this.weekAndDaysResponse = weekAndDaysResponse;
    }

    public WeekAndDaysResponse getWeekAndDaysResponse() {
        return weekAndDaysResponse;
    }

    public void setWeekAndDaysResponse(WeekAndDaysResponse weekAndDaysResponse) {
        this.weekAndDaysResponse = weekAndDaysResponse;
    }
}
