/*
 * Has a single callback that delivers a training plan summary response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.response.TrainPlanSummaryResp;

public interface RaceInfoView extends View{

    void showTrainPlanSummary(TrainPlanSummaryResp resp);
}
