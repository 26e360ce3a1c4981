/*
 * Extends View with a single callback that receives a TrainPlansWeeksResponse; no error callback
 * is declared.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;

public interface TrainPlanWeeksView extends View {
    void show(TrainPlansWeeksResponse response);

}
