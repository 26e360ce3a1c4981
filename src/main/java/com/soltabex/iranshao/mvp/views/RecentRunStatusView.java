/*
 * Delivers distance with a unit, duration split into hour, minute and second, and last month's
 * distance with a unit and a description.
 */
package com.soltabex.iranshao.mvp.views;

public interface RecentRunStatusView extends View {

    void recentDistance(int m, String unit);

    void recentDuration(int hour, int min, int sec);

    void lastMonthRunDistance(int distance, String unit, String desc);
}
