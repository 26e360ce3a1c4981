/*
 * Plan-weeks reply: BaseResponse plus a DetailTrainInfoResponse.TrainPlanBean; toString leaves out
 * the base class fields.
 */
package com.soltabex.iranshao.entities;

public class TrainPlansWeeksResponse extends BaseResponse {
    public DetailTrainInfoResponse.TrainPlanBean train_plan;

    @Override
    public String toString() {
        return "TrainPlansWeeksResponse{" +
                "train_plan=" + train_plan +
                '}';
    }
}
