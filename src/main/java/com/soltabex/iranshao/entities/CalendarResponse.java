/*
 * Like the single-day calendar result but carrying a list of Day entries; the list's toString
 * prints each Day in order.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class CalendarResponse {
    public String success;
    public String error;
    public ArrayList<Day> days;

    @Override
    public String toString() {
        return "CalendarResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                ", day=" + days +
                '}';
    }
}
