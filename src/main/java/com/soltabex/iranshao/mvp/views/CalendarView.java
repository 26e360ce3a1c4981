/*
 * Shows a calendar built from threetenbp LocalDate training dates, requests storage permission for
 * a video at a position with a cache flag, and reports errors.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.TrainInfoVideo;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

public interface CalendarView extends View {

    void showCalendar(ArrayList<LocalDate> traindates);

    void requestPremissionStorage(boolean willCache, TrainInfoVideo video, int position);

    void onError(String msg);
}
