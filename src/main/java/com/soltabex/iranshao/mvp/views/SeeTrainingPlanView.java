/*
 * Extends View with callbacks for week detail, generated posts, stopping a plan and plan weeks;
 * plan-week failures carry a message, while showErr takes none.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;

public interface SeeTrainingPlanView extends View {

    void show(WeekDetailTrainInfoResponse response);

    void showErr();

    void showGeneratePostBy(BaseResponse response);

    void stopPlan(BaseResponse response);

    void showTrainPlanInfo(TrainPlansWeeksResponse response);

    void showTrainPlanErr(String msg);
}
