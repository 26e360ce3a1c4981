/*
 * Result for a single calendar day: string success and error values plus one Day, whose own
 * toString fills in the nested text.
 */
package com.soltabex.iranshao.entities;

public class CalendarDayResponse {
    public String success;
    public String error;
    public Day day;

    @Override
    public String toString() {
        return "CalendarDayResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                ", day=" + day +
                '}';
    }
}
