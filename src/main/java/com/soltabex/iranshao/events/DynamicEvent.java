/*
 * Event carrying a list of DynamicTrainInfoResponse.ExercisesBean items; the constructor and
 * setter store the list reference as given, so the receiver sees later changes made to that list.
 */
package com.soltabex.iranshao.events;

import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;

import java.util.List;

public class DynamicEvent {
    List<DynamicTrainInfoResponse.ExercisesBean> exercises;

    public DynamicEvent(List<DynamicTrainInfoResponse.ExercisesBean> exercises) {
        this.exercises = exercises;
    }

    public List<DynamicTrainInfoResponse.ExercisesBean> getExercises() {
        return exercises;
    }

    public void setExercises(List<DynamicTrainInfoResponse.ExercisesBean> exercises) {
        this.exercises = exercises;
    }
}
