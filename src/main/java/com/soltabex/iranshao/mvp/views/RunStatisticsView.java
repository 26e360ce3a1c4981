/*
 * Delivers the first exercise day, or a no-argument error.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.response.FirstExerciseDay;

public interface RunStatisticsView extends View {

    void show(FirstExerciseDay firstExerciseDay);

    void firstShowErr();
}
