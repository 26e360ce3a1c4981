/*
 * Adds counts of missed plans and missed days to the shared base response fields; its string form
 * shows only these two counts.
 */
package com.soltabex.iranshao.entities;

public class MissingPlanResponse extends BaseResponse {
    public int missed_plans;
    public int missed_days;

    @Override
    public String toString() {
        super.toString();
        return "MissingPlanResponse{" +
                "missed_plans=" + missed_plans +
                ", missed_days=" + missed_days +
                '}';
    }
}
