/*
 * Followed-plan reply: BaseResponse plus a train_plan typed as Race; toString prefixes the base
 * class text.
 */
package com.soltabex.iranshao.entities;

public class TrainPlanFollowingResponse extends BaseResponse {
    public Race train_plan;

    @Override
    public String toString() {
        return super.toString() + " TrainPlanFollowingResponse{" +
                "train_plan=" + train_plan +
                '}';
    }
}
